/*
 * Maps a MongoDB document with one name field through reactive Panache, which supplies the id and
 * persistence.
 */
package io.lantabex.pe.entity;

import io.quarkus.mongodb.panache.reactive.ReactivePanacheMongoEntity;

import org.bson.types.ObjectId;

public class Career extends ReactivePanacheMongoEntity {
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assigns the inherited id so the entity can target an existing document.
     */
    public void setId(ObjectId id) {
        this.id = id;
    }
}
