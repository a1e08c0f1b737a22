/*
 * Maps a user MongoDB document through reactive Panache; the resource layer binds its public
 * fields to and from JSON.
 */
package io.lantabex.pe.entity;

import io.quarkus.mongodb.panache.reactive.ReactivePanacheMongoEntity;

public class User extends ReactivePanacheMongoEntity {
  public String name;
  public String lastname;
  public String dni;
  public Rol rol;
  /**
   * area and institute have no accessors and are read and written only as public fields.
   */
  public String area;
  public String institute;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLastname() {
    return lastname;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }
}
