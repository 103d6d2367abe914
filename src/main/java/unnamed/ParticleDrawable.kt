/*
 * Animates emoji particles that rise with growing speed, plus an optional anchor particle that
 * bobs around a fixed offset, driven by Choreographer frame callbacks. Each doFrame moves the
 * anchor and every particle, drops particles above the top of the bounds, reposts itself while
 * anything is left, and invalidates so draw runs. draw renders the anchor first, then each
 * particle through drawParticle, which places one emoji drawable with a rotate and translate.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.Choreographer
import com.belmelio.app.R

/**
 * Draws emoji particles that float upwards, plus an optional anchor particle that bobs in place.
 */
class ParticleDrawable(context: Context) : Drawable(),
    Choreographer.FrameCallback {

    var isRunning = false

    /**
     * Wall-clock millis of the previous frame; 0 means no frame has been seen yet, so that doFrame
     * only records the time and moves nothing.
     */
    var lastFrameTime: Long = 0

    val context: Context

    val minSize: Int

    val maxSize: Int

    val anchorOffset: Int

    var emojiDrawable: EmojiDrawable? = null

    val particles = ArrayList<Particle>()
    /**
     * Scratch list reused every frame to collect particles to drop, so particles is not changed
     * while it is being iterated.
     */
    val expiredParticles = ArrayList<Particle>()
    var anchorParticle: Particle? = null

    private val bounds = Rect()

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    init {
        this.context = context
        minSize =
            context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_min_size)
        maxSize =
            context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_particle_max_size)
        anchorOffset =
            context.getResources().getDimensionPixelSize(R.dimen.slider_particle_system_anchor_offset)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (anchorParticle != null) {
            // Sine of (millis / 8) in degrees completes one cycle every 2880 ms, so the offset
            // swings 16 px either side of -anchorOffset, from -anchorOffset - 16 to -anchorOffset
            // + 16.
            anchorParticle!!.setOffset(
                (Math.sin(
                    Math.toRadians(
                        (System.currentTimeMillis() / 8).toDouble()
                    )
                ) * 16.0 - anchorOffset).toFloat()
            )
        }

        val now = System.currentTimeMillis()

        if (lastFrameTime != 0L) {
            val dt = (now - lastFrameTime).toFloat() / 1000f
            val expired = expiredParticles
            for (particle in particles) {
                // Age the particle.
                particle.elapsed = particle.elapsed + 1000f * dt
                particle.y = particle.y - particle.elapsed * dt

                // Is this particle ready to be removed?
                if ((particle.y < this.getBounds().top - 2 * particle.size) || particle.size < 0) {
                    expired.add(particle)
                }
            }

            if (!expired.isEmpty()) {
                particles.removeAll(expired)
                expired.clear()
            }
        }

        lastFrameTime = now

        // With no anchor and no particles the callback is not reposted, so frames stop until
        // something posts it again.
        if ((anchorParticle == null) && particles.isEmpty()) {
            isRunning = false
        } else {
            Choreographer.getInstance().postFrameCallback(this)
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (anchorParticle != null) drawParticle(canvas, anchorParticle!!)
        for (particle in particles) {
            drawParticle(canvas, particle)
        }
    }

    override fun setAlpha(alpha: Int) {
        textPaint.setAlpha(alpha)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.setColorFilter(colorFilter)
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun drawParticle(canvas: Canvas, particle: Particle) {

        var left: Float
        val emoji = particle.getEmoji()
        val size = particle.size
        val angle = particle.angle

        // A new emoji drawable is built on every draw of every particle, from that particle's
        // emoji, size and angle.
        emojiDrawable = createEmojiDrawable(
            context,
            emoji,
            size,
            angle
        )

        val positions = 150

        val rect = getBounds()

        // Saving and restoring keeps this particle's rotate and translate from carrying over to
        // the next particle.
        canvas.save()
        // Near-upright tilts: left is the particle's x minus half the bounds width, raised to at
        // least 50, plus 100 for leftward tilts; x = 300 in width 400 gives 100, or 200 at angle
        // -10.
        if (angle >= -30 && angle <= 30) {
            var startX = particle.x - rect.width() / 2.0f

            if (startX < 50f) {
                startX = 50f
            }

            left = if (angle < 0) {
                startX + 100
            } else {
                startX
            }

            // Rotation is about the bounds' center x at the particle's height, and the translate
            // that follows runs in the rotated frame.
            canvas.rotate(angle, rect.centerX().toFloat(), particle.y)

            canvas.translate(
                left,
                particle.y + particle.getOffset() - positions - particle.size / 2.0f
            )

            emojiDrawable?.draw(canvas)
        } else {
            // Tilts in (30, 90] shift the drawable 150 px down; all other angles shift it 150 px
            // up. Here left is raised to at least 100.
            val position = if ((angle > 30) && (angle <= 90)) -positions else positions

            val startX = particle.x - rect.width() / 2.0f

            left = if (startX < 100f) {
                100f
            } else {
                startX
            }

            canvas.rotate(particle.angle, rect.exactCenterX(), particle.y)

            canvas.translate(
                left,
                particle.y + particle.getOffset() - position - particle.size / 2.0f
            )

            emojiDrawable?.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Mutable state of one particle: position in px, elapsed time in ms, size, tilt in degrees,
     * and a vertical offset added when it is drawn.
     */
    class Particle(private val mainEmoji: String) {
        var x: Float = 0f
        var y: Float = 0f
        var elapsed: Float = 0f
        var size: Float = 0f
        var angle: Float = 0f
        private var offset = 0f

        fun getEmoji(): String {
            return mainEmoji
        }

        fun setOffset(offset: Float) {
            this.offset = offset
        }

        fun getOffset(): Float {
            return offset
        }
    }
}
