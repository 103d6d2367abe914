/*
 * Builds a component from the registrarId fixed at construction. Ids 0 and 2 delegate to
 * yUlEn2vg80 on the ABT and Messaging registrars, and id 1 returns gr7.INSTANCE. Every other id
 * builds a DependencyComponent from the container's set of Dependency entries plus one shared,
 * lazily created LazySingleton.
 */
package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class RegistrarFactory implements ComponentFactory {
  public final int registrarId;

  public RegistrarFactory(int registrarId) {
    this.registrarId = registrarId;
  }

  @Override
  public final Object create(ComponentContainer container) {
    switch (registrarId) {
      case 0:
        return AbtRegistrar.yUlEn2vg80(container);
      case 1:
        {
          oi3<ScheduledExecutorService> executor = ExecutorsRegistrar.yUlEn2vg80;
          return gr7.INSTANCE;
        }
      case 2:
        return FirebaseMessagingRegistrar.yUlEn2vg80(container);
      default:
        {
          // Any id other than 0, 1 or 2 lands here, for example 3 or -1.
          Set<Dependency> dependencies = container.setOf(Dependency.class);
          // Lazily creates the shared instance with double-checked locking.
          LazySingleton singleton = LazySingleton.instance;
          if (singleton == null) {
            synchronized (LazySingleton.class) {
              // Re-reading inside the lock means a thread that waited while another created the
              // instance reuses it instead of making a second one.
              singleton = LazySingleton.instance;
              if (singleton == null) {
                singleton = new LazySingleton();
                LazySingleton.instance = singleton;
              }
            }
          }
          return new DependencyComponent(dependencies, singleton);
        }
    }
  }
}
