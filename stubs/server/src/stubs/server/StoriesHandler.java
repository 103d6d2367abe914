/*
 * Stand-in for the stories service of the stories SDK (its stand-in is stubs/sdk/com/fentavio/storyly):
 * the story groups that the home screen's stories strip (StorylyFragment) shows, from data/stories.json.
 * The SDK stand-in asks unnamed.EndpointConstants' list endpoint, GET api.storyly.io/sdk/v2.7/stories/{token};
 * the token is the app's hidden one, not checked here.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class StoriesHandler {
    private final JsonObject stories;

    StoriesHandler(Path dataDir) throws IOException {
        stories = JsonParser.parseString(Files.readString(dataDir.resolve("stories.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    void register(BackendServer.Routes r) {
        // StorylyView.setStorylyInit (stand-in SDK): {"story_groups": [{id, title, stories: [{id, title, media: {action_url, button_text}}]}]}.
        r.addForHost("GET", "/sdk/v2\\.7/stories/([^/]*)", h -> h.equals("api.storyly.io"), this::storyGroups);
    }

    private Resp storyGroups(Req q) {
        JsonObject o = new JsonObject();
        o.add("story_groups", stories.getAsJsonArray("story_groups").deepCopy());
        return Resp.json(o);
    }
}
