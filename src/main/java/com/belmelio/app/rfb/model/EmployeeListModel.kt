/*
 * Typed ArrayList of EmployeeListModelItem values, with no members of its own.
 */
package com.belmelio.app.rfb.model

class EmployeeListModel : ArrayList<EmployeeListModelItem>()
