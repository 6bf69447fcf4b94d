package de.lorvarel.names.core.api;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the de.lorvarel.names.core.api package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lorvarel.names.core.api
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EnumerateServicesRequest }
     * 
     */
    public EnumerateServicesRequest createEnumerateServicesRequest() {
        // JAXB finds the classes of this package through this @XmlRegistry factory; each method
        // returns a new, empty instance.
        return new EnumerateServicesRequest();
    }

    /**
     * Create an instance of {@link EnumerateServicesResponse }
     * 
     */
    public EnumerateServicesResponse createEnumerateServicesResponse() {
        // The service list starts null and licenced starts false until set.
        return new EnumerateServicesResponse();
    }

    /**
     * Create an instance of {@link ServiceDescription }
     * 
     */
    public ServiceDescription createServiceDescription() {
        // Both versions start at 0 and all strings null until set.
        return new ServiceDescription();
    }

}
