/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.belmelio.app.longstay.model

class LongStayModel
