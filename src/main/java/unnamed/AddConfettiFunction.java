/*
 * Adapts an emitter's add-confetti operation to a no-argument Kotlin function. Each invoke reads
 * the emitter held as the bound receiver, draws a particle's traits from its random sources and
 * config, and appends one new particle to the emitter's list. Size, shape and radius are each
 * picked by a uniform index into their arrays, so an empty array makes nextInt throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddConfettiFunction extends FunctionReferenceBase implements Function0
{
    public AddConfettiFunction(Object o) {
        // Binds the receiver with arity 0, along with the target's name and JVM signature.
        super(0, o, ConfettiEmitter.class, "addConfetti", "addConfetti()V", 0);
    }

    @Override
    public final Object invoke() {
        ConfettiEmitter receiver2 = (ConfettiEmitter) receiver;
        ArrayList particles = receiver2.particles;
        Vector2D location = new Vector2D(receiver2.randomOffset.offsetX, receiver2.randomOffset.offsetY);
        SizeWithMass size = receiver2.sizes[receiver2.random.nextInt(receiver2.sizes.length)];
        ShapeRenderer shape = receiver2.shapes[receiver2.random.nextInt(receiver2.shapes.length)];
        int radius = receiver2.radii[receiver2.random.nextInt(receiver2.radii.length)];
        long timeToLive = receiver2.confettiConfig.timeToLive;
        boolean fadeOut = receiver2.confettiConfig.fadeOut;
        RandomVelocity velocity = receiver2.randomState;
        Float cachedFloatObj = velocity.cachedFloatObj;
        Random random = velocity.random;
        // Without an upper bound the lower one is used as is.
        float speed = cachedFloatObj == null ? velocity.min : (random.nextFloat() * (cachedFloatObj - velocity.min)) + velocity.min;
        // The angle follows the same bound rule as speed, and is drawn uniformly between the two
        // doubles when both are set.
        double cachedDoublePrim = velocity.cachedDouble == null ? velocity.cachedDoublePrim : (random.nextDouble() * (velocity.cachedDouble - velocity.cachedDoublePrim)) + velocity.cachedDoublePrim;
        // Converts the angle in radians and the speed into a vector, so angle 0 with speed 2 gives
        // (2, 0).
        Vector2D velocityVector = new Vector2D((float) Math.cos(cachedDoublePrim) * speed, ((float) Math.sin(cachedDoublePrim)) * speed);
        boolean rotate = receiver2.confettiConfig.rotate;
        float sentinel = receiver2.randomState.sentinel;
        particles.add(new Particle(location, radius, size, shape, timeToLive, fadeOut, new Vector2D(0.0f, 0.0f), velocityVector, rotate, receiver2.confettiConfig.flipped, sentinel));
        return Unit.INSTANCE;
    }
}
