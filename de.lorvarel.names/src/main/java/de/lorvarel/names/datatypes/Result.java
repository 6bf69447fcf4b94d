/*
 * Holds either an error code or a value, and setting one resets the other. A code of 0 means
 * success, and a new Result starts with the Unknown error code.
 */
package de.lorvarel.names.datatypes;

public class Result {
    
    protected int mError;
    protected Object mValue;
    
    public Result() {
        mError = ErrorCode.Unknown.toInt();
        mValue = null;
    }
    
    public void setError(int err) {
        mError = err;
        mValue = null;
    }
    
    public void setValue(Object val) {
        mValue = val;
        mError = 0;
    }

    public int getError() {
        return mError;
    }

    public Object getValue() {
        return mValue;
    }
}
