/*
 * Reactive MongoDB access to User documents: lookups by name or dni give one Uni, filters by rol,
 * area or institute stream a Multi, and a static update rewrites name and lastname.
 */
package io.lantabex.pe.repository;

import io.quarkus.mongodb.panache.reactive.ReactivePanacheMongoRepository;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import io.lantabex.pe.entity.User;

import javax.enterprise.context.ApplicationScoped;

import org.bson.types.ObjectId;

@ApplicationScoped
public class UserRepository implements ReactivePanacheMongoRepository<User> {
  public Uni<User> findByName(String name){
    // Emits the first matching user, or null when none matches.
    return find("name",name).firstResult();
  }
  
  public Multi<User> findByRol(String rol){
    return stream("rol",rol);
  }
  
    public Multi<User> findByArea(String area){
    return stream("area",area);
  }
    
    public Multi<User> findByInstitute(String institute){
    return stream("institute",institute);
  }
    
    public Uni<User> findByDni(String dni){
    return find("dni",dni).firstResult();
  }
    
    
    /**
     * Static, so it loads through User's own finder; only name and lastname are copied from
     * object.
     */
    public static Uni<User> updateStudent(String id, User object) {
        Uni<User> userUni =User.findById(new ObjectId(id));
        // A missing id fails with NotFoundException, so transform never sees null; call then waits
        // for persistOrUpdate before the updated user is emitted.
        return userUni.onItem().ifNull().failWith(javax.ws.rs.NotFoundException::new).onItem()
                .transform(user->{
                   user.setName(object.getName());
                   user.setLastname(object.getLastname());
                   
                    return user;
                })
                .call(user->user.persistOrUpdate());
          
    }
    
    /**
     * Streams every User document, with no filter on rol.
     */
    public Multi<User> streamAllStudent(){
        return streamAll();
    }

}
