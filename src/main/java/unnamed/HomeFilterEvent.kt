package unnamed

/**
 * Posted (sticky) once the property-category filters are stored; the home filter widget reloads
 * them when it receives it.
 */
class HomeFilterEvent
