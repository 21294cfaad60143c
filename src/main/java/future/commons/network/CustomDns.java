/*
 * Supplies OkHttp's host lookup through dnsjava instead of the platform resolver. Each lookup
 * first calls init, which reads the DNS servers of a connected network and, when that list differs
 * from the one last used, installs a new process-wide default resolver made of those servers
 * followed by eight fixed public addresses. Address.getAllByName then resolves the name through
 * that default.
 */
package future.commons.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Dns;

import org.xbill.DNS.Address;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;

import timber.log.Timber;

public class CustomDns implements Dns {

    private final Context context;

    /**
     * True after one successful init; together with dnsServers it lets init skip rebuilding.
     */
    private boolean initialized;

    /**
     * Network DNS list in use when the resolver was last installed, compared element by element
     * and in order with the current list.
     */
    private List<InetAddress> dnsServers;

    public CustomDns(Context context) {
        this.context = context;
    }

    /**
     * Uses the first network, in getAllNetworks order, that is connected and has link properties;
     * returns an empty list when none qualifies.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private List<InetAddress> getDefaultDns() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = manager.getAllNetworks();
        List<InetAddress> servers = Collections.emptyList();
        for (Network network : networks) {
            final NetworkInfo networkInfo = manager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.isConnected()) {
                final LinkProperties linkProperties = manager.getLinkProperties(network);
                if (linkProperties == null) continue;
                servers = linkProperties.getDnsServers();
                break;
            }
        }
        return servers;
    }

    /**
     * A failure leaves initialized and dnsServers unchanged, so the next lookup tries again. Below
     * Lollipop the list is always empty, so after the first success every call returns at the
     * early check.
     */
    private void init() throws UnknownHostException {
        try {
            final List<InetAddress> defaultDns = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? getDefaultDns() : Collections.<InetAddress>emptyList();
            if (initialized && defaultDns.equals(dnsServers)) return;
            List<Resolver> resolvers = new LinkedList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (InetAddress server : defaultDns) {
                    resolvers.add(new SimpleResolver(server.getHostAddress()));
                }
            }
            final SimpleResolver goog1 = new SimpleResolver("8.8.8.8");
            final SimpleResolver goog2 = new SimpleResolver("8.8.4.4");
            final SimpleResolver goog3 = new SimpleResolver("2001:4860:4860::8888");
            final SimpleResolver goog4 = new SimpleResolver("2001:4860:4860::8844");
            final SimpleResolver cloudFlare1 = new SimpleResolver("1.1.1.1");
            final SimpleResolver cloudFlare2 = new SimpleResolver("1.0.0.1");
            final SimpleResolver cloudFlare3 = new SimpleResolver("2606:4700:4700::1111");
            final SimpleResolver cloudFlare4 = new SimpleResolver("2606:4700:4700::1001");
            // Network servers come first, then the fixed ones, with all four IPv4 addresses ahead
            // of the four IPv6 ones.
            resolvers.add(cloudFlare1);
            resolvers.add(cloudFlare2);
            resolvers.add(goog1);
            resolvers.add(goog2);
            resolvers.add(cloudFlare3);
            resolvers.add(cloudFlare4);
            resolvers.add(goog3);
            resolvers.add(goog4);
            // Replaces dnsjava's global default, which affects every Lookup in the process, not
            // just this instance.
            Lookup.setDefaultResolver(new ExtendedResolver(resolvers.toArray(new Resolver[0])));
            dnsServers = defaultDns;
            initialized = true;
        } catch (UnknownHostException | RuntimeException e) {
            Timber.e(e, "Couldn't initialize custom resolvers");
            throw e;
        } catch (ExceptionInInitializerError e) {
            Timber.e(e);
            throw new UnknownHostException();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Throws UnknownHostException when the name cannot be resolved, as the Dns contract
        // expects.
        init();
        return Arrays.asList(Address.getAllByName(hostname));
    }
}
