/*
 * Volley HTTP stack whose connections are each opened by a new ConnectionOpener. That opener is
 * built from the stack's single ConnectionConfig and is passed that config's options along with
 * the URL.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ConfiguredHurlStack extends HurlStack {

   public final ConnectionConfig alpha = new ConnectionConfig();

   @Override
   public final HttpURLConnection createConnection(URL url) throws IOException {
      ConnectionOpener opener = new ConnectionOpener(this.alpha);
      ConnectionConfig config = this.alpha;
      return opener.openConnection(url, config.options);
  }
}
