package unnamed

// Keeps each descriptor as it is when the most specific one of an overridable group is picked
val IDENTITY_SELECTOR = { descriptor: em5 -> descriptor }
