package de.lorvarel.names.target;

import org.springframework.stereotype.Component;

/**
 * Marks this class for Spring component scanning as a TargetServiceIf bean.
 */
@Component
public class TargetService implements TargetServiceIf
{
}
