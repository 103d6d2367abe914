/*
 * Exposes a shared ParamsHolder constant, built once from a new builder's params, plus params
 * supplied by each implementation.
 */
package unnamed;

import java.util.Map;

public interface ParamsProvider {
    ParamsHolder params = createParams();

    static ParamsHolder createParams() {
        ParamsHolder.Builder builder = new ParamsHolder.Builder();
        return new ParamsHolder(builder.params);
    }

    Map<String, String> getParams();
}
