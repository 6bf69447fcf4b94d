/*
 * Repository for CertificateAuthority entities, adding nothing to GenericDao.
 */
package de.lorvarel.names.crypto.ca;

import de.lorvarel.names.GenericDao;

import org.springframework.stereotype.Repository;

@Repository
public class CertificateAuthorityDao extends GenericDao<CertificateAuthority> {
}
