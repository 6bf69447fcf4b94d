package de.lorvarel.names.webservice;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.WebServiceDebugAspect;
import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.access.SessionAspect;
import de.lorvarel.names.datatypes.CdrInfo;
import de.lorvarel.names.datatypes.FirmwareUpdate;
import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.Moh;
import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.Trace;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.target.CdrDao;
import de.lorvarel.names.target.CdrDownload;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import javax.jws.WebService;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.aspectj.lang.JoinPoint;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Implementation of the web service interface.
 *
 */
@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {
	
	private static final Logger LOGGER;
	
	@Autowired
	private TargetServiceIf targetService;
	@Autowired
	private FileImageServiceIf fileImageService;
	@Autowired
	private CallHomeJobServiceIf callHomeJobService;
	@Autowired
	private CdrDownload cdrDownload;
	@Autowired
	private CdrDao cdrDao;
		
	
	@Override
	public List<Trace> getTraceFileList(User user, long targetId) {
		try {
			try {
				// Every public method follows the same order. Session before advice runs first,
				// then permission checks before each service call, and session after advice runs
				// in the finally block so it also runs on early returns and exceptions.
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				List<Trace> lst_trace = new LinkedList<Trace>();
				
				// Trace ids are positions in this result, numbered from 1. They are not stable
				// across calls.
				int trace_id = 1;
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_134);
				TargetIf target = targetService.getTargetById(targetId);
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_135);
				// Each trace file name must be purely numeric. A name such as "00042" becomes
				// trace number 42, and a non-numeric name throws NumberFormatException, which
				// aborts the whole listing.
				for (String fileName : targetService.getTraceFilenames(target)) {
					int trace_nr = Integer.parseInt(fileName);
					lst_trace.add( new Trace(trace_id++, targetId, trace_nr) );
				}
				
				return lst_trace;
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			// Exceptions are handed to the debug advice and then rethrown unchanged. This includes
			// exceptions raised by the session after advice.
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	

	@Override
	public boolean deleteTraceFile(User user, long targetId, int fileName) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				// The numeric name is checked before any target lookup, so an out-of-range number
				// returns false without touching the target service.
				String trace = getTraceFilename(fileName);
				if (trace == null) {
					return false;
					
				} else {
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_136);
					TargetIf target = targetService.getTargetById(targetId);
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_137);
					targetService.deleteTrace(target, trace);
					return true;
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}

	
	private String getTraceFilename(int trace_id) {
		// Accepts only 0 to 99999, since the name is padded to five digits and a sixth digit would
		// produce a different name. For example 42 becomes "00042", while -1 or 100000 yield null
		// and the caller returns false.
		if (!(trace_id >= 0) || trace_id >= Math.pow(10, 5)) {
			LOGGER.debug("Trace file number {} is not valid", trace_id);
			return null;	// error, invalid number
		}
		String trace_nr = trace_id + "";
		// pad with leading zeros to five digits
		int leadingZeros = 5 - trace_nr.length();
		for (int i = 0; i < leadingZeros; i++) {
			trace_nr = "0" + trace_nr;
		}
		return trace_nr;
	}

	
	@Override
	public byte[] getCdrData(User user, long id, Date fromDate, Date toDate, boolean isTargetId) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				byte[] cdrData = null; 
				try {
					
					TargetIf target  = null;
					TargetGroupIf targetGroup = null;
					// isTargetId decides whether id is looked up as a single target or as a target
					// group. The same id value means different things in the two branches.
					if (isTargetId) {
						LOGGER.debug("Fetching CDRs for single target");
						PermissionCheckAspect.aspectOf()
								.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_138);
						target = targetService.getTargetById(id);
						if (target == null) {
							LOGGER.debug("No target found for ID: {}", id);
						} else {
							cdrData = cdrDownload.getCdrData(target, fromDate, toDate);
						}
					} else {
						LOGGER.debug("Fetching CDRs for target group");
						PermissionCheckAspect.aspectOf()
								.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_139);
						targetGroup = targetService.getTargetGroupById(id);
						if (targetGroup == null) {
							LOGGER.debug("No target group found for ID: {}", id);
						} else {
							cdrData = cdrDownload.getCdrData(targetGroup, fromDate, toDate);
						}
					}	
				} catch (IOException e) {
					LOGGER.error("Error while exporting CDR records", e);
					cdrData = null;
				}
				return cdrData;
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public byte[] getCdrDataFromList(User user, List<Target> targets, Date fromDate, Date toDate) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				List<TargetIf> listTargetCdr = new LinkedList<TargetIf>();
				
				// Each target is looked up and permission-checked separately, in list order,
				// before any export starts. An empty list still reaches the export call.
				for (Target target : targets) {
					long id = target.getId();
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_140);
					listTargetCdr.add(targetService.getTargetById(id));
				}
				
				try {
					return cdrDownload.getCdrData(listTargetCdr, fromDate, toDate);
				} catch (IOException e) {
					LOGGER.error("Error while exporting CDR records", e);
					return null;
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public CdrInfo getCdrInfo(User user, long targetId) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_141);
				TargetIf target = targetService.getTargetById(targetId);
				// Unlike getCdrData, a missing target here throws instead of returning null.
				if (target == null) {
					throw new IllegalArgumentException("No target found for ID [" + targetId + "]");
				}
				
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_142);
				TargetEntity targetEntity = targetService.getTargetEntity(target);
				// The DAO call goes through the database connection error advice rather than
				// calling cdrDao directly.
				CdrInfo result = (CdrInfo) getCdrInfo_aroundBody1$advice(this, cdrDao, targetEntity,
						DatabaseConnectionErrorAspect.aspectOf(), null);
				
				LOGGER.debug("Returning [{}]", result);
				return result;
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public List<FirmwareUpdate> getFirmwareUpdates(User user) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_143);
				List<FirmwareImageEntity> listUpdate = fileImageService.getFirmwareImages();
				// Returns null, not an empty list, when the service returns null, so callers must
				// handle both cases.
				if (listUpdate != null) {
					List<FirmwareUpdate> listFw = new LinkedList<FirmwareUpdate>();
					for (FirmwareImageEntity updateEntity : listUpdate) {
						listFw.add(new FirmwareUpdate(updateEntity));
					}
					return listFw;
				}
				return null;
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public FirmwareUpdate getFirmwareUpdateById(User user, long id) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_144);
				FirmwareImageEntity firmImage = fileImageService.getFirmwareImageById(id);
				if (firmImage == null) {
					LOGGER.debug("No FirmwareImage found for ID: {}", id);
					return null;
				} else {
					return new FirmwareUpdate(firmImage);
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	

	@Override
	public long insertFirmwareUpdate(User user, String filename, String description, byte[] data) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				LOGGER.debug("Creating new Firmwareimage");		
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_145);
				FirmwareImageEntity newFirmwareImage = fileImageService.saveFirmwareImage(filename, description, data);
				LOGGER.debug("Created");
				// Assumes saveFirmwareImage returns an entity. A null return would throw here.
				return newFirmwareImage.getId();
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	@Deprecated
	public boolean deleteJobsByFileRef(User user, long fileRef) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				// Despite the name, this removes the firmware image with id fileRef. It returns
				// false if no image exists, otherwise the service's removal result.
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_146);
				FirmwareImageEntity deleteFirmwareImage = fileImageService.getFirmwareImageById(fileRef);
				if (deleteFirmwareImage == null) {
					LOGGER.debug("No Firmwareimage found for ID: {}", fileRef);
					return false;
				} else {
					// The entity-based check runs only after the image is found, right before
					// removal.
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$6$d2cd93a6(deleteFirmwareImage,
									ajc$tjp_147);
					return fileImageService.removeFirmwareImage(deleteFirmwareImage);
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public List<Moh> getMOHs(User user) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_148);
				List<MusicOnHoldEntity> listMOH = fileImageService.getMohImages();
				// Null from the service is passed on as null, not as an empty list.
				if (listMOH != null) {
					List<Moh> listWsMOH = new LinkedList<Moh>();
					for (MusicOnHoldEntity mohEntity : listMOH) {
						listWsMOH.add(new Moh(mohEntity));
					}
					return listWsMOH;
				}
				return null;
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public long insertMOH(User user, String filename, String description, String mohKey, byte[] data) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				MusicOnHoldEntity musicOnHoldEntity;
				try {
					// The counter is raised before the permission check and lowered in the finally
					// below, so it stays balanced even when createMusicOnHold throws.
					PermissionCheckAspect.ajc$cflowCounter$0.inc();
					try {
						PermissionCheckAspect.aspectOf()
								.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_149);
						musicOnHoldEntity = fileImageService.createMusicOnHold(filename, description, mohKey, data);
						// This check runs only on normal return and receives the created entity,
						// possibly null.
						PermissionCheckAspect.aspectOf()
								.ajc$afterReturning$de_lorvarel_names_access_PermissionCheckAspect$7$f7aa3915(
										musicOnHoldEntity, ajc$tjp_149);
					} finally {
						PermissionCheckAspect.ajc$cflowCounter$0.dec();
					}
					
				} catch (UnsupportedAudioFileException e) {
					LOGGER.error("Error while parsing uploaded MoH file", e);
					return -1;
					
				} catch (IOException e) {
					// An existing file is logged as a warning with its message only, not as an
					// error, but it returns the same -2 as other IO failures.
					if (e instanceof FileAlreadyExistsException) {
						LOGGER.warn(e.getMessage());
						return -2;
					} else {
						LOGGER.error("IO Error while saving uploaded MoH file", e);
						return -2;
					}
					
				}
				// A null entity without an exception is reported as 0, which is distinct from the
				// negative error codes.
				if (musicOnHoldEntity == null) {
					return 0;
				} else {
					return musicOnHoldEntity.getId();
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public long deleteMoh(User user, long id) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				// Every exception in this block becomes result 1, including a rejected permission
				// check or a missing entity. So callers get only 0 or 1, and the debug handler
				// below never sees these exceptions.
				try {
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_150);
					MusicOnHoldEntity musicOnHold = fileImageService.getMohImageById(id);
					// This second check is given the loaded entity itself, not just the call site,
					// before it is removed.
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$6$d2cd93a6(musicOnHold,
									ajc$tjp_151);
					fileImageService.removeMusicOnHold(musicOnHold);
					return 0;
				} catch (Exception e) {
					return 1;
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}
	
	
	@Override
	public List<JobCallHome> getJobsCallHome(User user) {
		try {
			try {
				SessionAspect.aspectOf().ajc$before$de_lorvarel_names_access_SessionAspect$1$50e3311b(user);
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_152);
				List<Job> listJob = callHomeJobService.getCallHomeJobs();
				// Null from the service is returned as null, while an empty list is returned as an
				// empty list.
				if (listJob != null) {
					LOGGER.debug("Found {} CallHomeJobs", listJob.size());
					List<JobCallHome> listWs = new LinkedList<JobCallHome>();
					for (Job job : listJob) {
						listWs.add(new JobCallHome(job));
					}
					return listWs;
				} else {
					LOGGER.debug("No CallHomeJobs found");
					return null;
				}
			} finally {
				SessionAspect.aspectOf().ajc$after$de_lorvarel_names_access_SessionAspect$2$50e3311b(user);
			}
		} catch (Exception e) {
			WebServiceDebugAspect.aspectOf().ajc$afterThrowing$de_lorvarel_names_WebServiceDebugAspect$1$84f6c5db(e);
			throw e;
		}
	}

	
	private static JoinPoint.StaticPart ajc$tjp_134;
	private static JoinPoint.StaticPart ajc$tjp_135;
	private static JoinPoint.StaticPart ajc$tjp_136;
	private static JoinPoint.StaticPart ajc$tjp_137;
	private static JoinPoint.StaticPart ajc$tjp_138;
	private static JoinPoint.StaticPart ajc$tjp_139;
	private static JoinPoint.StaticPart ajc$tjp_140;
	private static JoinPoint.StaticPart ajc$tjp_141;
	private static JoinPoint.StaticPart ajc$tjp_142;
	private static JoinPoint.StaticPart ajc$tjp_143;
	private static JoinPoint.StaticPart ajc$tjp_144;
	private static JoinPoint.StaticPart ajc$tjp_145;
	private static JoinPoint.StaticPart ajc$tjp_146;
	private static JoinPoint.StaticPart ajc$tjp_147;
	private static JoinPoint.StaticPart ajc$tjp_148;
	private static JoinPoint.StaticPart ajc$tjp_149;
	private static JoinPoint.StaticPart ajc$tjp_150;
	private static JoinPoint.StaticPart ajc$tjp_151;
	private static JoinPoint.StaticPart ajc$tjp_152;
}
