package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobDone;
import de.lorvarel.names.datatypes.JobFailed;
import de.lorvarel.names.datatypes.JobOutdated;
import de.lorvarel.names.datatypes.JobPending;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper taking one of each job type; propOrder fixes arg0 to arg3 in that order and must
 * list every field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferDatatypes", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
@XmlRootElement(name = "transferDatatypes", namespace = "http://webservice.names.lorvarel.de/")
public class TransferDatatypes {

    // Each argument is an unqualified element; a null one is omitted rather than sent as nil.
    @XmlElement(name = "arg0", namespace = "")
    private JobDone arg0;
    @XmlElement(name = "arg1", namespace = "")
    private JobFailed arg1;
    // Wire order follows propOrder, so arg2 carries JobPending and arg3 carries JobOutdated,
    // unlike the import order.
    @XmlElement(name = "arg2", namespace = "")
    private JobPending arg2;
    @XmlElement(name = "arg3", namespace = "")
    private JobOutdated arg3;

    /**
     *
     * @return
     *     returns JobDone
     */
    public JobDone getArg0() {
        return this.arg0;
    }

    /**
     *
     * @param arg0
     *     the value for the arg0 property
     */
    public void setArg0(JobDone arg0) {
        this.arg0 = arg0;
    }

    /**
     *
     * @return
     *     returns JobFailed
     */
    public JobFailed getArg1() {
        return this.arg1;
    }

    /**
     *
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(JobFailed arg1) {
        this.arg1 = arg1;
    }

    /**
     *
     * @return
     *     returns JobPending
     */
    public JobPending getArg2() {
        return this.arg2;
    }

    /**
     *
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(JobPending arg2) {
        this.arg2 = arg2;
    }

    /**
     *
     * @return
     *     returns JobOutdated
     */
    public JobOutdated getArg3() {
        return this.arg3;
    }

    /**
     *
     * @param arg3
     *     the value for the arg3 property
     */
    public void setArg3(JobOutdated arg3) {
        this.arg3 = arg3;
    }
}
