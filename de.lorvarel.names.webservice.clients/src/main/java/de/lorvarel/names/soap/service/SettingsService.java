package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;

/**
 * Interface for NAMeS settings hiding the webservice operation for storing and requesting them.
 * <p/>
 */
public interface SettingsService
{
   /**
    * Sets the 'max jobs' setting to the given <code>int</code> value
    * @param maxJobs <code>int</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void setMaxJobs(int maxJobs)
         throws SoapRequestException;

   /**
    * Gets the current 'max jobs' setting
    * @throws SoapRequestException
    */
   public int getMaxJobs()
         throws SoapRequestException;

   /**
    * Gets the maximum limit of the 'max jobs' setting
    * @throws SoapRequestException
    */
   public int getMaxJobsLimit()
         throws SoapRequestException;

   /**
    * Sets the 'max user' setting to the given <code>int</code> value
    * @param maxUsers <code>int</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void setMaxUser(int maxUsers)
         throws SoapRequestException;

   /**
    * Gets the current 'max user' setting
    * @throws SoapRequestException
    */
   public int getMaxUser()
         throws SoapRequestException;

   /**
    * Gets the maximum limit of the 'max user' setting
    * @throws SoapRequestException
    */
   public int getMaxUsersLimit()
         throws SoapRequestException;

   /**
    * Sets the number of days to store CDRs to the given <code>int</code> value
    * @param days <code>int</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void setCdrStoreDays(int days)
         throws SoapRequestException;

   /**
    * Gets the current number of days to store CDRs
    * @throws SoapRequestException
    */
   public int getCdrStoreDays()
         throws SoapRequestException;

   /**
    * Sets the number of days to store logs to the given <code>int</code> value
    * @param days <code>int</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void setLogStoreDays(int days)
         throws SoapRequestException;

   /**
    * Gets the current number of days to store logs
    * @throws SoapRequestException
    */
   public int getLogStoreDays()
         throws SoapRequestException;

   /**
    * Sets the value of the parameter denoted by the given <code>String</code>
    * @param name  <code>String</code>
    * @param value <code>Object</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void setParameter(String name, Object value)
         throws SoapRequestException;

   /**
    * Gets the value of the parameter denoted by the given <code>String</code>
    * @param name <code>String</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public Object getParameter(String name)
         throws SoapRequestException;
}
