/*
 * Reads and writes system settings for one authenticated user through WebServiceIf. Setters check
 * their numeric range locally before any request. Every webservice exception is wrapped in
 * SoapRequestException with its cause. Getters pass the server's value through, except
 * getMaxUsersLimit, which answers locally. A generic setParameter/getParameter pair reads and
 * writes named values of any type.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

/**
 * Implementation of the <code>SettingsService</code> accessing the NAMeS WebService
 *
 * @see SettingsService
 */
public class SettingsServiceImpl implements SettingsService
{
   /** WebService instance */
   private final WebServiceIf webService;

   /** Instance of the authenticated user */
   private final User user;

   /**
    * Constructs a <code>SettingsServiceImpl</code> with the given <code>WebService</code>
    * and the given <code>User</code> as the authenticated user
    *
    * @param webService <code>WebService</code>
    * @param user       <code>User</code>
    * @throws java.lang.IllegalArgumentException
    *
    */
   public SettingsServiceImpl(WebServiceIf webService, User user)
   {
      // check constructor arguments
      if (webService == null)
      {
         throw new IllegalArgumentException("Argument 'webService' must not be null");
      }
      if (user == null)
      {
         throw new IllegalArgumentException("Argument 'user' must not be null");
      }
      this.webService = webService;
      this.user = user;
   }

   @Override
   public void setMaxJobs(int maxJobs)
         throws SoapRequestException
   {
      // Job and user limits must be at least 1, so 0 is rejected before any request is made.
      if (maxJobs < 1)
      {
         throw new IllegalArgumentException("Argument must be greater than 0");
      }
      try
      {
         this.webService.setMaxJobs(this.user, maxJobs);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while setting max jobs", e);
      }
   }

   @Override
   public int getMaxJobs()
         throws SoapRequestException
   {
      // call webservice
      try
      {
         return this.webService.getMaxJobs(this.user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting max jobs setting", e);
      }
   }

   @Override
   public int getMaxJobsLimit()
         throws SoapRequestException
   {
      // call webservice
      try
      {
         // Unlike getMaxUsersLimit, this limit is requested from the server on each call.
         return this.webService.getMaxJobsLimit(user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting max jobs limit", e);
      }
   }

   @Override
   public void setMaxUser(int maxUsers)
         throws SoapRequestException
   {
      // Same lower bound of 1 as setMaxJobs.
      if (maxUsers < 1)
      {
         throw new IllegalArgumentException("Argument must be greater than 0");
      }
      try
      {
         this.webService.setMaxUser(this.user, maxUsers);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while setting max users", e);
      }
   }

   @Override
   public int getMaxUser()
         throws SoapRequestException
   {
      try
      {
         return this.webService.getMaxUser(this.user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting max users", e);
      }
   }

   /**
    * Returns 30 on every call and never throws, although the signature allows
    * SoapRequestException.
    */
   @Override
   public int getMaxUsersLimit()
         throws SoapRequestException
   {
      // fixed limit, not requested from the webservice
      return 30;
   }

   @Override
   public void setCdrStoreDays(int days)
         throws SoapRequestException
   {
      // Retention may be 0 days and only negatives fail, such as -1, in contrast to the lower
      // bound of 1 for the max settings.
      if (days < 0)
      {
         throw new IllegalArgumentException("Argument must be equal or greater than 0");
      }
      try
      {
         this.webService.setCdrStoreDays(this.user, days);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while setting CDR store days", e);
      }
   }

   @Override
   public int getCdrStoreDays()
         throws SoapRequestException
   {
      try
      {
         return this.webService.getCdrStoreDays(this.user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting CDR store days", e);
      }
   }

   @Override
   public void setLogStoreDays(int days)
         throws SoapRequestException
   {
      // Same range rule as setCdrStoreDays.
      if (days < 0)
      {
         throw new IllegalArgumentException("Argument must be equal or greater than 0");
      }
      try
      {
         this.webService.setLogStoreDays(this.user, days);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while setting log store days", e);
      }
   }

   @Override
   public int getLogStoreDays()
         throws SoapRequestException
   {
      try
      {
         return this.webService.getLogStoreDays(this.user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting log store days", e);
      }
   }

   @Override
   public void setParameter(String name, Object value)
         throws SoapRequestException
   {
      // Only the name is checked, and value is passed on as given, null included.
      if (name == null)
      {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }
      try
      {
         this.webService.setParameter(this.user, name, value);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while setting parameter [%s]", e, name);
      }
   }

   @Override
   public Object getParameter(String name)
         throws SoapRequestException
   {
      if (name == null)
      {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }
      try
      {
         // The value comes back untyped, so callers must cast it to the type the named parameter
         // holds.
         return this.webService.getParameter(this.user, name);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting parameter [%s]", e, name);
      }
   }
}
