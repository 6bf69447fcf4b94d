/*
 * Maps a row of the JOBGROUP table that links one job to one target group. The id is generated by
 * the database, and the version column lets JPA apply optimistic locking. The public constructor
 * sets both links, while the private no-argument constructor lets JPA create instances.
 */
package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.target.entity.TargetGroupEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;

@SuppressWarnings({ "unused", "serial" })
@Entity
@Table(name="JOBGROUP")
public class JobGroupEntity implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;

    @Version
    @Column(name = "VERSION")
	private Long version;

    @ManyToOne
    @JoinColumn(name = "JOB_ID")
    private JobEntity job;
	
    @ManyToOne
    @JoinColumn(name = "TARGETGROUP_ID")
	private TargetGroupEntity targetGroup;
	
    // Neither argument is checked, so either link can be stored as null.
    public JobGroupEntity(JobEntity job, TargetGroupEntity targetGroup) {
		this.job = job;
		this.targetGroup = targetGroup;
	}
    
    private JobGroupEntity() {}
    
    public JobEntity getJobEntity() {
    	return job;
    }
	
	public TargetGroupEntity getTargetGroupEntity() {
		return targetGroup;
	}
    
}
