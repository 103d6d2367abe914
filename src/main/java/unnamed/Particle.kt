/*
 * Holds one particle's state for drawing: position, motion vectors, mass, rotation, fade and
 * collision flags, drag and a paint in its color, with sizes converted from dp to pixels at
 * construction.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Paint

class Particle(
    location: Vector2D,
    color: Int,
    size: SizeWithMass,
    shape: Shape,
    creationTime: Long,
    fadeEnabled: Boolean,
    acceleration: Vector2D,
    velocity: Vector2D,
    glowEnabled: Boolean,
    collidable: Boolean,
    drag: Float
) {

    val location: Vector2D
    val shape: Shape
    var rotation: Float = 0f
    val acceleration: Vector2D
    val velocity: Vector2D
    val mass: Float
    val radius: Float
    var currentRadius: Float
    val lifespan: Float = 60f
    var alpha: Int = 255
    val fadeEnabled: Boolean
    val collidable: Boolean
    val drag: Float
    val paint: Paint
    var glowRadius: Float = 0f
    var creationTime: Long

    init {
        this.location = location
        this.shape = shape
        this.acceleration = acceleration
        this.velocity = velocity
        this.mass = size.mass
        val scalar = Resources.getSystem().displayMetrics.density
        // Scales dp by the system display density, e.g. 5 dp at density 2 gives a radius of 10
        // pixels.
        this.radius = size.sizeInDp * scalar
        // Starts equal to radius; only currentRadius can change later.
        this.currentRadius = this.radius
        this.creationTime = creationTime
        this.fadeEnabled = fadeEnabled
        this.collidable = collidable
        this.drag = drag

        val glowSize = .29f * scalar
        if(glowEnabled) {
            // glowSize plus three glowSize scaled by the random float; without glow the radius
            // stays 0.
            glowRadius = glowSize + 3 * glowSize * UiStyle.random.nextFloat()
        }
        paint = Paint()
            .also {
                it.color = color
            }
    }


}
