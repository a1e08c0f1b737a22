package io.lantabex.pe.entity;

/**
 * Enum para representar los roles de los usuarios.
 * @see User#rol
 */
public enum Rol {
  /**
   * Rol de estudiante.
   */
  STUDENT,
  /**
   * Rol de colaborador.
   */
  COLABORATOR,
  /**
   * Rol de administrador.
   */
  ADMINISTRATOR
}
