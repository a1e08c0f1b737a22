/*
 * JSON REST endpoints for Career documents: list and insert through CareerRepository, update
 * through the entity itself, and lookup by name.
 */
package io.lantabex.pe.resource;

import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import io.lantabex.pe.entity.Career;
import io.lantabex.pe.repository.CareerRepository;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.bson.types.ObjectId;
import org.jboss.logging.Logger;

@Path("/repository/career")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class CareerResource {

    @Inject
    CareerRepository repository;

    private static final Logger LOGGER = Logger.getLogger(CareerResource.class);

    @GET
    public Multi<Career> list() {
        // Logged when the stream is returned, before any document is read.
        LOGGER.infof("CareerResource invocation returning successfully");
        return repository.streamAllCareer();
    }

    @POST
    public Uni<Response> create(Career career){
        // Replies 201 with no body once the insert completes; the stored career is not echoed.
        return repository.persist(career).map(response-> Response.status(Response.Status.CREATED).build());
    }

    @PUT
    @Path("/{id}")
    public Uni<Response> update(@PathParam("id") String id, Career career) {
        // The path id overrides any id in the body; a string that is not a valid ObjectId hex form
        // throws IllegalArgumentException here.
        career.setId(new ObjectId(id));
                
        return career.update().map(r -> Response.accepted().build());
    }

    @GET
    @Path("/name/{name}")
    public Uni<Career> findByName(@PathParam("name") String name) {
        return repository.findByName(name);
    }
}
