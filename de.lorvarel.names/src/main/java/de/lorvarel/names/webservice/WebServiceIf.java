package de.lorvarel.names.webservice;

import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.cleanup.CleanUpException;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ssl.SSLContextInformation;
import de.lorvarel.names.datatypes.CA;
import de.lorvarel.names.datatypes.CdrInfo;
import de.lorvarel.names.datatypes.ConfigSnmp;
import de.lorvarel.names.datatypes.FirmwareUpdate;
import de.lorvarel.names.datatypes.Job;
import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.JobDone;
import de.lorvarel.names.datatypes.JobFailed;
import de.lorvarel.names.datatypes.JobListUpdate;
import de.lorvarel.names.datatypes.JobOpen;
import de.lorvarel.names.datatypes.JobOutdated;
import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.datatypes.Moh;
import de.lorvarel.names.datatypes.Result;
import de.lorvarel.names.datatypes.RoleObject;
import de.lorvarel.names.datatypes.SplitPacket;
import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.TargetGroup;
import de.lorvarel.names.datatypes.TargetGroupMember;
import de.lorvarel.names.datatypes.TargetListUpdate;
import de.lorvarel.names.datatypes.Trace;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;
import de.lorvarel.names.datatypes.UserGroupMember;
import de.lorvarel.names.datatypes.UserPermission;
import de.lorvarel.names.jobs.JobDao;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.version.Build;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.ExportElement;
import de.lorvarel.names.xml.service.XMLLogger;

import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.jws.WebService;

@WebService
public interface WebServiceIf
{
	public List<Build> getBuildInformation();
	
	// ************************************************
	// ********* Group methods Group-Rights ***********
	// ************************************************

	List<UserGroup> getUserGroups(User user);

	boolean insertUserGroupObject(User user, UserGroup usergroup);

	boolean updateUserGroupObject(User user, UserGroup usergroup);

	boolean deleteUserGroup(User user, long userGroupId);

	UserGroup selectUserGroupById(User user, long groupId);

	List<TargetGroup> getTargetGroups(User user);

	boolean insertTargetGroupObject(User user, TargetGroup group);

	boolean updateTargetGroupObject(User user, TargetGroup group);

	boolean deleteTargetGroup(User user, long targetGroupId);

	TargetGroup selectTargetGroupById(User user, long groupId);

	List<TargetGroupMember> getTargetGroupMember(User user);

	long insertTargetGroupMember(User user, long targetGroupId, long targetId);

	boolean deleteTargetGroupMember(User user, long list_id, long targetId);

	List<Target> getTargetsByGroup(User user, long groupId);

	// ***********************************************
	// ********************* SNMP ********************
	// ***********************************************

	List<ConfigSnmp> getConfigSnmp(User user);

	/**
	 * The SNMP parameters are positional; the three community strings and two ports must stay in
	 * this order for existing clients.
	 */
	boolean updateSnmp(User user, long id, int version, String readCommunity, int readPort, String writeCommunity, int writePort, String trapCommunity,
			String authUser, int authLevel, int authProtocol, String privPassword, int privProtocol);

	long createSnmpDefault(User user);

	int sendTestTrap(User user);

	// ****************************************************
	// ********* TargetList methods Target-Commands *******
	// ****************************************************

	List<Target> getTargets(User user);

	TargetListUpdate getTargetListUpdate(User user, long targetListId);

	long insertTargetObject(User user, Target target);

	long updateTargetObject(User user, Target target);

	boolean deleteTarget(User user, long targetId);

	Target selectTargetById(User user, long targetId);
	

	// ****************************************************
	// ********************* Jobs *************************
	// ****************************************************

	Job getJob(User user, long jobId);
	
	/**
	 * Same JobState type the other job operations name through the short import.
	 */
	List<Job> getJobsByState(User user, de.lorvarel.names.jobs.entity.JobEntity.JobState jobState);
	
	/**
	 * Takes the same filters as getJobs, without sorting and paging, so it can give the total that
	 * pages are cut from.
	 */
	int getJobCount(User user, String globalFilter, boolean onlyForCurrentUser, Set<JobType> types, Set<Interval> intervals,
			Set<JobEntity.JobState> states);

	/**
	 * maxJobs and offset select one page of the filtered and sorted result.
	 */
	List<Job> getJobs(User user, JobDao.SortBy sortBy, boolean sortAscending, String globalFilter, boolean onlyForCurrentUser, Set<JobType> types,
			Set<Interval> intervals, Set<JobEntity.JobState> states, int maxJobs, int offset);

	/**
	 * A separate operation from getJobCount, filtered by one state and a user name and returning
	 * long.
	 */
	long getJobsCount(User user, JobEntity.JobState jobState, String for_user);

	boolean removeJob(User user, long id);

	boolean removeJobs(User user, JobEntity.JobState jobState);
	
	JobListUpdate getJobsListUpdate(User user, JobEntity.JobState jobState, Set<Long> filesWithCdr);

    /**
     * Creates call home trigger for given job
     * 
     * @param user authenticated user
     * @param job job
     * @param callHomeEvent job success or failure call home event
     * @param triggerPrecessing if true, processing of the trigger is started as well
     * @return call home trigger 
     */
	public JobCallHome createCallHomeTrigger( User user, Job job, CallHomeTrigger.CallHomeEvent callHomeEvent, boolean triggerPrecessing );
	
	// ***********************************************
	// ***************** JOB CallHome ****************
	// ***********************************************

	List<JobCallHome> getJobsCallHome(User user);

	boolean insertJobCallHomeObject(User user, JobCallHome jobCallHomeObject);

	boolean updateJobCallHomeObject(User user, JobCallHome jobCallHomeObject);

	boolean deleteJobCallHome(User user, long id);

	JobCallHome selectJobCallHomeById(User user, long id);

	// ***********************************************
	// ****************** JOB Outdated ***************
	// ***********************************************

	List<JobOutdated> getJobsOutdated(User user);

	boolean insertJobOutdatedObject(User user, JobOutdated jobOutdatedObject);

	boolean reActivateOutdated(User user);

	boolean reActivateOutdatedById(User user, long id);

	// ***********************************************
	// ****************** JOB ************************
	// ***********************************************
	List<JobPending> getActiveJobs(User user);

	List<JobPending> getJobsPendingWithoutActive(User user);

	boolean insertJobPendingObject(User user, JobPending jobPendingObject);

	boolean updateJobPendingObject(User user, JobPending jobPendingObject);

	boolean deleteJobPending(User user, long id);

	JobPending selectJobPendingById(User user, long id);

	// some special Methods!
	// ***********************************************//
	boolean deleteJobsByFileRef(User user, long fileRefId);

	// ***********************************************
	// ************ User administration **************
	// ***********************************************

	List<User> getUsers(User user);

	boolean insertUserObject(User user, User userObject);

	Result selectUser(User user, String username, String password);

	void logout(User user);

	boolean updateLanguage(User user, long userId, int languageType);

	User selectUserById(User user, long userId);

	boolean updateUserObject(User user, User userObject);

	boolean changePassword(User user, long userId, String oldPassword, String newPassword);

	boolean setUserActive(User user, long userId, boolean activate);

	// ***********************************************
	// ************ User Rights **********************
	// ***********************************************

	List<UserPermission> getUserRights(User user);

	// ***********************************************//
	// *************** ROLE MANAGEMENT METHODS ********//
	// ***********************************************//

	/**
	 * Returns a list of all roles defined in system
	 *
	 * @param user logged in user for which roles are to returned. If user is system administrator all roles are returned. Otherwise roles, which rights are
	 *             subset of logged in users' rights
	 */
	List<RoleObject> getRoles(User user);

	/**
	 * Returns a list of all roles defined in system and connected to specified user
	 *
	 * @param currentUser logged in user for which roles are to returned. If user is system administrator all roles are returned. Otherwise roles, which rights
	 *                    are subset of logged in users' rights
	 * @param watchedUser watched user
	 */
	List<RoleObject> getRolesByUser( User currentUser, User watchedUser );

	/**
	 * Returns a list of all roles defined in system and connected to specified groups
	 *
	 * @param user        logged in user for which roles are to returned. If user is system administrator all roles are returned. Otherwise roles, which rights
	 *                    are subset of logged in users' rights
	 * @param watchedUserGroup watched user group
	 */
	List<RoleObject> getRolesByGroup( User user, UserGroup watchedUserGroup );

	/**
	 * returns role with specified database id. User rights are not queried
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @return role
	 */
	RoleObject getRole( User currentUser, long roleId );

	/**
	 * Update role params. No db operation on assigned role users, rights and groups. Role database id and role constraint cannot
	 * be modified
	 * 
	 * @param currentUser authenticated user
	 * @param role this instance contains role data to be updated
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int updateRole( User currentUser, RoleObject role );

	/**
	 * Inserts new role
	 * 
	 * @param currentUser authenticated user
	 * @param role this instance contains role data to be inserted. Id field value is ignored
	 * @return generated database id for inserted role
	 */
	long createRole( User currentUser, RoleObject role );

	/**
	 * Deletes role
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int deleteRole( User currentUser, long roleId );

	/**
	 * Adds right to role
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given roleId
	 * @param rightId database id for given rightId
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int addRightToRole( User currentUser, long roleId, int rightId );

	/**
	 * Removes relation between role and right
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param rightId database id for given right
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int removeRightFromRole( User currentUser, long roleId, int rightId );

	/**
	 * Adds role to user
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param userId database id for user
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int addRoleToUser( User currentUser, long roleId, long userId );

	/**
	 * Removes relation between role and user
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param userId database id for user
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int removeRoleFromUser( User currentUser, long roleId, long userId );

	/**
	 * Adds role to userGroup
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param groupId database id for groupId
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int addRoleToGroup( User currentUser, long roleId, long groupId );

	/**
	 * Removes relation between userGroup and role
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param groupId database id for userGroup
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int removeRoleFromGroup( User currentUser, long roleId, long groupId );

	/**
	 * Adds userRight constraint to role
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param constraint user right which the role is to be constrained to. Userights names are also known as action codes
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int addUserRightToRole( User currentUser, long roleId, UserRightEnum constraint );

	/**
	 * Removes userRight constraint from role
	 * 
	 * @param currentUser authenticated user
	 * @param roleId database id for given role
	 * @param constraint user right which the role is to be constrained to. Userights names are also known as action codes
	 * @return confirmation code defined in UpdateConfirmationCodes
	 */
	int removeUserRightFromRole( User currentUser, long roleId, UserRightEnum constraint );

	// ************************************************
	// ******** UserGroup methods Group-Users *********
	// ************************************************
	List<UserGroupMember> getUserGroupMember(User user);

	long insertUserGroupMember(User user, long groupId, long userId);

	boolean deleteUserGroupMember(User user, long groupId, long userId);

	/**
	 * Gets all groups connected with the watched user
	 * 
	 * @param user authenticated user
	 * @param watchedUser searched / watched user
	 * @return all the groups for the user
	 */
	public List<UserGroup> getGroupsByUser( User user, User watchedUser );

	/**
	 * Gets the users members of a usergroup
	 * 
	 * @param user authenticated user
	 * @param userGroupId database id of the UserGroup for which the member are to be searched.
	 * @return All the corresponding user
	 */
	public List<User> getUserGroupMember2( User user, long userGroupId );

	// ************************************************
	// ****************** Server **********************
	// ************************************************
	/**
	 * shutdown server
	 *
	 * @param user    user object
	 * @param restart if true, the server is shutdown and restarted
	 */
	boolean shutDownServer(User user, boolean restart);

	// ***********************************************
	// ******************** FW *********************
	// ***********************************************

	List<FirmwareUpdate> getFirmwareUpdates(User user);

	FirmwareUpdate getFirmwareUpdateById( User user, long firmwareId );

	/**
	 * byte[] is sent as base64Binary, so the whole file travels inside one message at about 4/3
	 * its size; a 3 MB file becomes about 4 MB of text.
	 */
	long insertFirmwareUpdate( User user, String name, String description, byte[] fw_data_file );

	/**
	 * Takes no User argument, like the other parameterless object getters in this interface.
	 */
	FirmwareUpdate getFirmwareUpdate();

	// ***********************************************
	// ******************** MOH *********************
	// ***********************************************

	List<Moh> getMOHs(User user);

	/**
	 * The audio content is carried base64-encoded in one message, like the firmware upload.
	 */
	long insertMOH(User user, String name, String description, String filename, byte[] fileData);

	long deleteMoh(User user, long id);

	Moh getMOH();

	// ************************************************
	// ********** Log & CDR download ******************
	// ************************************************
	byte[] getLogData(User user, Target target, Date from, Date to);

	/**
	 * Dates are carried as xs:dateTime. The result is the raw downloaded content as base64Binary.
	 */
	byte[] getCdrData(User user, long targetId, Date from, Date to, boolean cdrOnly);

	byte[] getCdrDataFromList(User user, List<Target> target, Date from, Date to);

	CdrInfo getCdrInfo(User user, long id);

	// ************************************************
	// ********** Trace Files *************************
	// ************************************************
	byte[] getTraceData(User user, Target target, int scope);

	/**
	 * Gets list of trace files from server
	 * 
	 * @param user authenticated user
	 * @param targetId CCU id
	 */
	List<Trace> getTraceFileList( User user, long targetId );

	/**
	 * Deletes trace file
	 * 
	 * @param user authenticated user
	 * @param targetId database id for CCU
	 * @param traceFileId database id for trace file
	 * @return true if delete was successful
	 */
	boolean deleteTraceFile( User user, long targetId, int traceFileId );

	// ************************************************
	// ********** SSL Contexts ************************
	// ************************************************

	List<SSLContextInformation> getSSLContexts( User user ) throws SoapFault;

	/**
	 * This is the only operation in this section returning a boxed Long, so its result may be
	 * absent where the others return primitives.
	 */
	Long createSSLContext( User user, String name, boolean enabled ) throws SoapFault;

	void editSSLContext( User user, long sslContextId, String name, boolean enabled ) throws SoapFault;

	void deleteSSLContext( User user, long sslContextId ) throws SoapFault;

	SSLContextInformation getSSLContextInformation( User user, long sslContextId ) throws SoapFault;

	SSLContextInformation addKeypairToSSLContext( User user, long sslContextId, String alias, byte[] certificate, byte[] privKey, String privKeyPassword ) throws SoapFault;

	SSLContextInformation addTrustedCertToSSLContext( User user, long sslContextId, String alias, byte[] certificate ) throws SoapFault;

	SSLContextInformation deleteEntryFromSSLContext( User user, long sslContextId, String entryAlias ) throws SoapFault;

	// ************************************************//
	// *** JOB Handler / Status check *****************//
	// ************************************************//
	JobPending getJobPendingObject();

	/**
	 * These getters take no arguments and return a job data type.
	 */
	JobOpen getJobOpenObject();

	JobOutdated getJobOutdatedObject();

	JobCallHome getJobCallHomeObject();

	// ************************************************//
	// *** NAMES DataTypes *****************************//
	// ************************************************//
	Target getTargetObject();

	TargetGroup getTargetGroupObject();

	TargetGroupMember getTargetGroupMemberObject();

	User getUserObject();

	UserGroup getUserGroupObject();

	UserGroupMember getUserGroupMemberObject();

	/**
	 * JobDone and JobFailed appear in no other operation here, so this is the only signature that
	 * names them.
	 */
	void transferDatatypes( JobDone dummyJobDone, JobFailed dummyJobFailed, JobPending dummyJobPending, JobOutdated dummyJobOutdated );

	List<String> getSchedulerLogFileNames( User user );

	List<String> getSchedulerLogfileContent( User user, String filename ) throws SoapFault;

	// CA related methods

	List<CA> getCAs( User user );

	/**
	 * Inserts a new certificate authority to server
	 * 
	 * @param user authenticated user
	 * @param caVal certificate data
	 * @return Database id for inserted CA
	 */
	long insertCA(
			User user,
			byte[] caVal,
			int keyType,
			String name,
			String subject,
			String issuer,
			String serialnumber,
			String begin,
			String end,
			String signatureAlgorithm,
			int policy1,
			int policy2,
			int policy3,
			int policy4,
			int policy5,
			int policy6,
			int policy7,
			int policy8,
			int policy9 );
	
	/**
	 * The nine policy values are positional ints, in the same order as insertCA.
	 */
	boolean updateCA( 
			User user, 
			long caId,
			int keyType,
			String name,
			String subject, 
			String issuer,
			String serialnumber,
			String begin,
			String end,
			String signatureAlgorithm,
			int policy1, 
			int policy2, 
			int policy3, 
			int policy4, 
			int policy5, 
			int policy6, 
			int policy7, 
			int policy8, 
			int policy9 );

	/**
	 * Positional order differs from updateCA: policies 1 to 7 are PolicyValue here, while 8 and 9
	 * stay int.
	 */
	boolean updateCertificateAuthority(
			User user,
			long id,
			int keyType,
			String name,
			String subject,
			String issuer,
			String serialNumber,
			String begin,
			String end,
			String signatureAlgorithm,
			CertificateAuthority.PolicyValue policy1,
			CertificateAuthority.PolicyValue policy2,
			CertificateAuthority.PolicyValue policy3,
			CertificateAuthority.PolicyValue policy4,
			CertificateAuthority.PolicyValue policy5,
			CertificateAuthority.PolicyValue policy6,
			CertificateAuthority.PolicyValue policy7,
			int policy8,
			int policy9 );

	int updateCAValue( User user, long id, byte[] caValue );

	int updateRSAKey( User user, long id, byte[] key );

	boolean GenerateRSAKey( User user, long id, int length );

	byte[] GenerateCSR( User user, long id );

	byte[] GenerateSignCertificate( User user, long id );

	// ************************************************//
	// *** Import Methods ******************************//
	// ************************************************//
	int importFile( User user, byte[] filedata ) throws SoapFault;

	// ************************************************//
	// *** Special WEB Methods *************************//
	// ************************************************//

	void wipe( User user, boolean partly ) throws CleanUpException;

	void setMaxJobs( User user, int maxJobsToSet );

	int getMaxJobs( User user );

	int getMaxJobsLimit( User user );

	void setMaxUser( User user, int maxUserToSet );

	int getMaxUser( User user );

	void setCdrStoreDays( User user, int cdrStoreDays );

	int getCdrStoreDays( User user );

	void setLogStoreDays( User user, int logStoreDays );

	int getLogStoreDays( User user );

	/**
	 * @param user authenticated user
	 * @param type parameter type
	 * @param o parameter value
	 * @throws SoapFault
	 */
	void setParameter( User user, String type, Object o ) throws SoapFault;

	/**
	 * @param user authenticated user
	 * @param type parameter type
	 * @throws SoapFault
	 */
	Object getParameter( User user, String type ) throws SoapFault;
	
	void exportXml(  User currentUser, String versionNumber, String fileContentSignature, Set<ExportElement> selection ) throws XMLExportException;
	
	/**
	 * The archive arrives as one base64Binary element. The returned log messages report the import
	 * outcome.
	 */
	List<XMLLogger.LogMessage>  importXml(  User currentUser, byte[] zipFileContent, String keyString,   Set<ExportElement>  selection  ) throws XMLImportException;
	
	/**
	 * Throws XMLExportException for failures, unlike the SoapFault operations.
	 */
	SplitPacket getXMLExportSplitPacket(  User currentUser  ) throws XMLExportException;
	
	/**
	 * Unlike most operations here, this takes no User argument.
	 */
	void setCcuSerialNumber( long targetId, String ccuSerialNumber ) throws SoapFault;

	/**
	 * Unlike most operations here, this takes no User argument.
	 */
	void resetConnection( long targetId ) throws SoapFault;
}
