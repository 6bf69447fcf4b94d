package de.lorvarel.names.deviceconfig.api;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.lorvarel.names.deviceconfig.api package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: de.lorvarel.names.deviceconfig.api
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link CreateConfigurationRequest }
	 * 
	 */
	public CreateConfigurationRequest createCreateConfigurationRequest() {
		// Each factory method returns a new, unpopulated instance, so nothing is shared between
		// calls and every required field has to be set by the caller.
		return new CreateConfigurationRequest();
	}

	/**
	 * Create an instance of {@link SchemaVersion }
	 * 
	 */
	public SchemaVersion createSchemaVersion() {
		// Major and minor are primitive shorts, so a fresh instance marshals as version 0.0 until
		// both are set.
		return new SchemaVersion();
	}

	/**
	 * Create an instance of {@link CreateConfigurationResponse }
	 * 
	 */
	public CreateConfigurationResponse createCreateConfigurationResponse() {
		return new CreateConfigurationResponse();
	}

	/**
	 * Create an instance of {@link ConfigurationProperties }
	 * 
	 */
	public ConfigurationProperties createConfigurationProperties() {
		return new ConfigurationProperties();
	}

	/**
	 * Create an instance of {@link GetConfigurationsRequest }
	 * 
	 */
	public GetConfigurationsRequest createGetConfigurationsRequest() {
		return new GetConfigurationsRequest();
	}

	/**
	 * Create an instance of {@link GetConfigurationsResponse }
	 * 
	 */
	public GetConfigurationsResponse createGetConfigurationsResponse() {
		return new GetConfigurationsResponse();
	}

	/**
	 * Create an instance of {@link ConfigurationLockNotification }
	 * 
	 */
	public ConfigurationLockNotification createConfigurationLockNotification() {
		return new ConfigurationLockNotification();
	}

	/**
	 * Create an instance of {@link ConfigurationLock }
	 * 
	 */
	public ConfigurationLock createConfigurationLock() {
		return new ConfigurationLock();
	}

	/**
	 * Create an instance of {@link ConfigurationUnlockNotification }
	 * 
	 */
	public ConfigurationUnlockNotification createConfigurationUnlockNotification() {
		return new ConfigurationUnlockNotification();
	}

	/**
	 * Create an instance of {@link ReadConfigurationRequest }
	 * 
	 */
	public ReadConfigurationRequest createReadConfigurationRequest() {
		return new ReadConfigurationRequest();
	}

	/**
	 * Create an instance of {@link ReadConfigurationResponse }
	 * 
	 */
	public ReadConfigurationResponse createReadConfigurationResponse() {
		return new ReadConfigurationResponse();
	}

	/**
	 * Create an instance of {@link StartConfigurationEditRequest }
	 * 
	 */
	public StartConfigurationEditRequest createStartConfigurationEditRequest() {
		return new StartConfigurationEditRequest();
	}

	/**
	 * Create an instance of {@link StartConfigurationEditResponse }
	 * 
	 */
	public StartConfigurationEditResponse createStartConfigurationEditResponse() {
		return new StartConfigurationEditResponse();
	}

	/**
	 * Create an instance of {@link StopConfigurationEditRequest }
	 * 
	 */
	public StopConfigurationEditRequest createStopConfigurationEditRequest() {
		return new StopConfigurationEditRequest();
	}

	/**
	 * Create an instance of {@link EditRequest }
	 * 
	 */
	public EditRequest createEditRequest() {
		return new EditRequest();
	}

	/**
	 * Create an instance of {@link Modification }
	 * 
	 */
	public Modification createModification() {
		// Set extends Modification, so this returns the base type; use createSet when the Element
		// child is needed.
		return new Modification();
	}

	/**
	 * Create an instance of {@link CloneConfigurationRequest }
	 * 
	 */
	public CloneConfigurationRequest createCloneConfigurationRequest() {
		return new CloneConfigurationRequest();
	}

	/**
	 * Create an instance of {@link CloneConfigurationResponse }
	 * 
	 */
	public CloneConfigurationResponse createCloneConfigurationResponse() {
		return new CloneConfigurationResponse();
	}

	/**
	 * Create an instance of {@link CopyConfigurationContentRequest }
	 * 
	 */
	public CopyConfigurationContentRequest createCopyConfigurationContentRequest() {
		return new CopyConfigurationContentRequest();
	}

	/**
	 * Create an instance of {@link DeleteConfigurationRequest }
	 * 
	 */
	public DeleteConfigurationRequest createDeleteConfigurationRequest() {
		return new DeleteConfigurationRequest();
	}

	/**
	 * Create an instance of {@link ChangeConfigurationMetadataRequest }
	 * 
	 */
	public ChangeConfigurationMetadataRequest createChangeConfigurationMetadataRequest() {
		return new ChangeConfigurationMetadataRequest();
	}

	/**
	 * Create an instance of {@link AssignMoHRequest }
	 * 
	 */
	public AssignMoHRequest createAssignMoHRequest() {
		return new AssignMoHRequest();
	}

	/**
	 * Create an instance of {@link MohAssignment }
	 * 
	 */
	public MohAssignment createMohAssignment() {
		// The assignment's type is a MohAssignmentType whose XML values are device, group and
		// default.
		return new MohAssignment();
	}

	/**
	 * Create an instance of {@link UpdateConfigurationRequest }
	 * 
	 */
	public UpdateConfigurationRequest createUpdateConfigurationRequest() {
		// The TargetVersion child has to be attached separately, for example with an instance from
		// createSchemaVersion.
		return new UpdateConfigurationRequest();
	}

	/**
	 * Create an instance of {@link OfflineConfigurationProperties }
	 * 
	 */
	public OfflineConfigurationProperties createOfflineConfigurationProperties() {
		return new OfflineConfigurationProperties();
	}

	/**
	 * Create an instance of {@link Set }
	 * 
	 */
	public Set createSet() {
		// This is the package's own Set type, not java.util.Set; code that imports both has to
		// qualify one of the two names.
		return new Set();
	}

	/**
	 * Create an instance of {@link Change }
	 * 
	 */
	public Change createChange() {
		return new Change();
	}

	/**
	 * Create an instance of {@link Delete }
	 * 
	 */
	public Delete createDelete() {
		return new Delete();
	}

	/**
	 * Create an instance of {@link Insert }
	 * 
	 */
	public Insert createInsert() {
		return new Insert();
	}

}
