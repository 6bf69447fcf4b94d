/*
 * Implements the licence client by building a request object per call and handing it to the
 * inherited send, which yields the AsyncResponse. init must run first: it asks the core service
 * for this service's queue name and builds the requester endpoint, with this object as handler.
 * Replies to add and list arrive at the @Receiver methods, which copy the licence data into the
 * pending AsyncResponse.
 */
package de.lorvarel.names.api.client.devicelicence;

import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.api.client.core.AbstractServiceImpl;
import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.AsyncResponseImpl;
import de.lorvarel.names.core.api.ServiceDescription;
import de.lorvarel.names.devicelicence.api.AddLicenceRequest;
import de.lorvarel.names.devicelicence.api.AddLicenceResponse;
import de.lorvarel.names.devicelicence.api.EditLicenceRequest;
import de.lorvarel.names.devicelicence.api.GetLicencesRequest;
import de.lorvarel.names.devicelicence.api.GetLicencesResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.devicelicence.api.RemoveLicenceRequest;

import java.util.List;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

public class LicenceServiceImpl extends AbstractServiceImpl implements LicenceService
{
	/**
	 * Key used in init to look up this service's description and queue.
	 */
	public static final String SERVICE_NAME = "de.lorvarel.names.devicelicence.DeviceLicenceService";

	private String queueName;
	private RequesterEndpoint endpoint;

	public void init(CoreService coreService, ConnectionFactory connectionFactory) throws JMSException, JAXBException
	{
		ServiceDescription serviceDescription = coreService.getServiceDescription(SERVICE_NAME);

		// Marshalling covers the devicelicence api package, loaded through this class's loader,
		// where every request and response type used here lives.
		MessageMarshallerUnmarshallerFactory factory = new MessageMarshallerUnmarshallerFactory(this.getClass().getClassLoader(),
		                                                                                        new String[]{"de.lorvarel.names.devicelicence.api"});
		this.queueName = serviceDescription.getQueueName();
		// close and getRequesterEndpoint rely on this field, so calling them before init throws or
		// yields null.
		this.endpoint = new RequesterEndpointImpl(connectionFactory, queueName, factory, this);
	}

	public byte getMajorVersion()
	{
		return 0;
	}

	public byte getMinorVersion()
	{
		return 0;
	}

	public void close() throws JMSException
	{
		this.endpoint.close();
	}

	@Override
	public AsyncResponse<LicenceProperties> addLicence(byte[] licence, String description)
	{
		AddLicenceRequest request = new AddLicenceRequest();
		request.setContent(licence);
		request.setDescription(description);
		// The result's content is filled later by the AddLicenceResponse receiver below.
		return this.send(request);
	}

	@Override
	public AsyncResponse<?> removeLicence(long licenceId)
	{
		RemoveLicenceRequest request = new RemoveLicenceRequest();
		request.setLicenceId(licenceId);
		// No receiver in this class handles replies to removal or editing, so their content is
		// never set here.
		return this.send(request);
	}

	@Override
	public AsyncResponse<?> editLicence(long licenceId, String description)
	{
		EditLicenceRequest request = new EditLicenceRequest();
		request.setLicenceId(licenceId);
		request.setDescription(description);
		return this.send(request);
	}

	@Override
	public AsyncResponse<List<LicenceProperties>> getLicences()
	{
		GetLicencesRequest request = new GetLicencesRequest();
		return this.send(request);
	}

	/**
	 * Copies the created licence's properties into the pending addLicence response.
	 */
	@Receiver(AddLicenceResponse.class)
	private void receive(Request request, AddLicenceResponse response, AsyncResponseImpl<Object> asyncResponse)
	{
		asyncResponse.setContent(response.getLicence());
	}

	@Receiver(GetLicencesResponse.class)
	private void receive(Request request, GetLicencesResponse response, AsyncResponseImpl<Object> asyncResponse)
	{
		// The content set here is what the getLicences caller receives.
		asyncResponse.setContent(response.getLicence());
	}

	/**
	 * Supplies the base class with the endpoint built in init.
	 */
	protected RequesterEndpoint getRequesterEndpoint()
	{
		return this.endpoint;
	}
}
