/*
 * Exposes users as JSON under /repository/user and passes each request straight to the injected
 * UserRepository. Multi results are returned as JSON arrays and Uni results as single objects,
 * while writes are turned into status codes.
 */
package io.lantabex.pe.resource;

import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import io.lantabex.pe.entity.User;
import io.lantabex.pe.repository.UserRepository;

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

@Path("/repository/user")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class UserResource {

    @Inject
    UserRepository repository;

    @GET
    public Multi<User> list() {
        return repository.streamAllStudent();
    }

    @POST
    public Uni<Response> create(User user) {
        // persist completes after the insert, but its result is dropped; the reply is 201 Created
        // with no body, so clients must look the user up again to learn its id.
        return repository.persist(user).map(response -> Response.status(Response.Status.CREATED).build());
    }

    @PUT
    @Path("/{id}")
    public Uni<Response> update(@PathParam("id") String id, User user) {
        // Calls updateStudent on the repository type rather than on the injected instance, and
        // turns whatever it emits into 202 Accepted.
        return UserRepository.updateStudent(id, user).map(r -> Response.accepted().build());
    }

    @GET
    @Path("/name/{name}")
    public Uni<User> findByName(@PathParam("name") String name) {
        return repository.findByName(name);
    }

    @GET
    @Path("/dni/{dni}")
    public Uni<User> findByDni(@PathParam("dni") String dni) {
        return repository.findByDni(dni);
    }

    /**
     * The path segment reaches the repository as a raw string and is not converted to Rol here.
     */
    @GET
    @Path("/rol/{rol}")
    public Multi<User> findByRol(@PathParam("rol") String rol) {
        return repository.findByRol(rol);
    }

    @GET
    @Path("/area/{area}")
    public Multi<User> findByArea(@PathParam("area") String area) {
        return repository.findByArea(area);
    }

    @GET
    @Path("/institute/{institute}")
    public Multi<User> findByInstitute(@PathParam("institute") String institute) {
        return repository.findByInstitute(institute);
    }
}
