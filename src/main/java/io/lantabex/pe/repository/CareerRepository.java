/*
 * Reactive MongoDB access to Career documents: find by name, stream all, and update the name of
 * one found by hex id.
 */
package io.lantabex.pe.repository;

import io.quarkus.mongodb.panache.reactive.ReactivePanacheMongoRepository;
import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.Uni;
import io.lantabex.pe.entity.Career;

import javax.enterprise.context.ApplicationScoped;

import org.bson.types.ObjectId;

@ApplicationScoped
public class CareerRepository implements ReactivePanacheMongoRepository<Career> {
    
    public Uni<Career> findByName(String name) {
        // firstResult emits a null item rather than failing when no document has that name.
        return find("name", name).firstResult();
    }

    public Multi<Career> streamAllCareer() {
        return streamAll();
    }


    public static Uni<Career> updateCareer(String id, Career object) {
       Uni<Career> careerUni = Career.findById(new ObjectId(id));
       // Missing ids fail with NotFoundException; only the name is copied, and call emits the
       // career after persistOrUpdate completes.
       return careerUni.onItem().ifNull().failWith(javax.ws.rs.NotFoundException::new).onItem().transform(career -> {
        career.setName(object.getName());
           return career;
       }).call(career -> career.persistOrUpdate());
   }
}
