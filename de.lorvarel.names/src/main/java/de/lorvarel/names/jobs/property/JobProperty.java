package de.lorvarel.names.jobs.property;

import de.lorvarel.names.jobs.entity.JobEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A property recorded for a job.
 */
@Entity
@Table(name = "JOBPROPERTY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "PROPERTYTYPE")
@SuppressWarnings("serial")
public abstract class JobProperty implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@ManyToOne
	@JoinColumn(name = "JOB_ID")
	private JobEntity job;

	/**
	 * For JPA.
	 */
	protected JobProperty() {
	}

	protected JobProperty(JobEntity job) {
		this.job = job;
	}
}
