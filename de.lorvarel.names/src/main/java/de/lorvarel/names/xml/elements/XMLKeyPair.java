package de.lorvarel.names.xml.elements;

import java.security.KeyPair;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This class contains the definition of a key pair element in a XML export file.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
public class XMLKeyPair
{
	private byte[] privateKey;
	private byte[] publicKey;

	/**
	 * Stores the encoded forms of both keys. getEncoded returns null for a key that does not
	 * support encoding.
	 */
	public XMLKeyPair( KeyPair keyPair )
	{
		if( keyPair == null )
		{
			throw new IllegalArgumentException( "KeyPair must not be null" );
		}

		this.privateKey = keyPair.getPrivate().getEncoded();
		this.publicKey = keyPair.getPublic().getEncoded();
	}

	@SuppressWarnings( "unused" )
	private XMLKeyPair()
	{
		// required by JAXB
	}

	/**
	 * Both getters return the stored array itself, so changes made by the caller show up in this
	 * object.
	 */
	public byte[] getPrivateKey()
	{
		return privateKey;
	}

	public byte[] getPublicKey()
	{
		return publicKey;
	}
}
