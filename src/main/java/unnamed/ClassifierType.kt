/*
 * Pairs a classifier with its arguments, chaining to an optional outer ClassifierType.
 */
package unnamed

class ClassifierType(val classifierDescriptor: su, val arguments: List<ap7>, val outerType: ClassifierType?)
