/*
 * Checks the DAG SDK's rules without playing anything: how DAGPlaylistXmlParser turns playlist XML
 * into typed entries, which query parameters DAGURLRequest appends to a URL, and which URLs
 * DAGUtils.checkURL accepts. Robolectric supplies the application context whose package, label and
 * version feed the added parameters.
 */
package com.telbedex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The DAG SDK's rules: playlist parsing, request parameters and the URL check. */
@RunWith(RobolectricTestRunner.class)
public class DAGRulesTest {

    private static List<String> parse(String xml) throws Exception {
        List<String> out = new ArrayList<>();
        for (DAGEntry e : new DAGPlaylistXmlParser().parse(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))) {
            // Each entry is flattened to "kind url" so a whole list compares in one assertion.
            // Tracker is tested before ad, and an entry that is neither is content.
            out.add((e.isTracker() ? "tracker " : e.isAd() ? "ad " : "content ") + e.getUrl());
        }
        return out;
    }

    @Test
    public void parserReadsVsarFirstChildSkipsForeignAndDropsIncompleteEntries() throws Exception {
        // One string holds every case: an Entry nested under a foreign element, a typed ad, an
        // untyped Entry, an ad with no Ref, a tracker whose first Ref is nested with a direct one
        // after it, and a type that is neither ad nor tracker.
        String entries = "<Meta><Entry type=\"ad\"><Ref>http://x/nested</Ref></Entry></Meta>"
                + "<Entry type=\"ad\"><Ref>http://x/ad</Ref></Entry>"
                + "<Entry><Ref>http://x/untyped</Ref></Entry>"
                + "<Entry type=\"ad\"><Note>no ref</Note></Entry>"
                + "<Entry type=\"tracker\"><Note><Ref>http://x/inner</Ref></Note><Ref>http://x/t</Ref></Entry>"
                + "<Entry type=\"show\"><Ref>http://x/c</Ref></Entry>";
        // Only three entries survive. The nested entry, the untyped one and the one with no Ref
        // are dropped, the tracker takes its direct Ref, and "show" reads as content.
        List<String> expected = Arrays.asList("ad http://x/ad", "tracker http://x/t", "content http://x/c");
        assertEquals(expected, parse("<DAGPlaylist>" + entries + "</DAGPlaylist>"));
        // VSAR: only its first child's entries count.
        assertEquals(expected, parse("<VSAR><Playlist>" + entries + "</Playlist>"
                + "<Playlist><Entry type=\"ad\"><Ref>http://x/second</Ref></Entry></Playlist></VSAR>"));
        // A root other than DAGPlaylist or VSAR yields no entries.
        assertEquals(Arrays.asList(), parse("<Other>" + entries + "</Other>"));
    }

    @Test
    public void urlRequestKeepsGivenParametersAndAddsTheMissingOnesToAUrlWithOrWithoutQuery() throws Exception {
        String bare = "http://dag.mediahub.example/p";
        // A URL with no query gets '?' and then the full set of parameters, including the app's
        // package, label and version.
        String all = new DAGURLRequest(bare, RuntimeEnvironment.getApplication()).getResultURL();
        assertTrue(all, all.startsWith(bare + "?"));
        assertTrue(all, Arrays.asList(all.substring(bare.length() + 1).split("&")).containsAll(
                Arrays.asList("os=android", "appid=com.quasadex", "name=Quasadex", "ver=1.0", "vsdk=android_sdk_2.3.1")));

        // Both a percent-encoded parameter name and a name with no '=' must count as already
        // given, so the loop below finds none of these four names among the added parameters.
        String given = bare + "?os=tv&appid=mine&na%6De=x&lat";
        String result = new DAGURLRequest(given, RuntimeEnvironment.getApplication()).getResultURL();
        // The given query is kept unchanged, and new parameters are appended after '&'.
        assertTrue(result, result.startsWith(given + "&"));
        List<String> added = Arrays.asList(result.substring(given.length() + 1).split("&"));
        for (String name : new String[] {"os", "appid", "name", "lat"}) {
            assertFalse(result, added.stream().anyMatch(p -> p.startsWith(name + "=")));
        }
        // Parameters that were not given are still added, such as ver and ifa_type.
        assertTrue(result, added.contains("ver=1.0") && added.contains("ifa_type=aaid"));

        // Without a context only the device and SDK parameters are added.
        result = new DAGURLRequest(bare + "?a=1", null).getResultURL();
        List<String> names = new ArrayList<>();
        // Names are read after the original "a=1&" and then sorted, so the check ignores the order
        // in which they were appended.
        for (String p : result.substring(result.indexOf("?a=1&") + 5).split("&")) {
            names.add(p.substring(0, p.indexOf('=')));
        }
        names.sort(null);
        assertEquals(Arrays.asList("make", "model", "os", "osv", "vsdk"), names);
    }

    @Test
    public void checkUrlAcceptsOnlyHttpOnDagAndVsarHosts() {
        // The accepted cases are plain dag on http, a hyphenated dag host on https under a
        // hyphenated domain with a query, and vsar with a digit and a port.
        for (String ok : new String[] {"http://dag.mediahub.example/p", "https://dag-eu1.media-hub.example/p?x=1",
                "http://vsar2.mediahub.example:8080/p"}) {
            assertTrue(ok, DAGUtils.checkURL(ok));
        }
        // The rejected cases are another scheme, another subdomain, the DAG host as a prefix of a
        // foreign domain, a label that only ends in dag, a missing dot, no scheme, and text that
        // is not a URL.
        for (String bad : new String[] {"ftp://dag.mediahub.example/p", "http://www.mediahub.example/p",
                "http://dag.mediahub.example.evil.com/p", "http://mydag.mediahub.example/p", "http://dag1mediahub.example/p",
                "dag.mediahub.example/p", "not a url"}) {
            assertFalse(bad, DAGUtils.checkURL(bad));
        }
    }
}
