/*
 * Lifecycle observer that ties a resource handle to a releaser: when its callback receives
 * ON_DESTROY, it passes the stored handle to the releaser.
 */
package unnamed;

public final class DestroyObserver implements androidx.lifecycle.iQYRwilBue {

    public final ResourceReleaser target;
    public final ResourceHandle resource;
    public DestroyObserver(ResourceReleaser resourceReleaser, ResourceHandle resourceHandle) {
        this.target = resourceReleaser;
        this.resource = resourceHandle;
    }

    // Releases the resource once the observed lifecycle is destroyed.
    @Override
    public final void jlFRFHM5KJ(LifecycleOwner lifecycleOwner, androidx.lifecycle.DAXN0HBf7c.vZAIUmffYj event) {
        androidx.lifecycle.DAXN0HBf7c.vZAIUmffYj destroyEvent = androidx.lifecycle.DAXN0HBf7c.vZAIUmffYj.ON_DESTROY;
        ResourceReleaser resourceReleaser = this.target;
        if (event == destroyEvent) {
            resourceReleaser.release(this.resource);
        } else {
            // Other events release nothing, but the target is still dereferenced, so a null target
            // throws NullPointerException on any event.
            resourceReleaser.getClass();
        }
    }
}
