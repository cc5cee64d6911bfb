/*
 * Drives FileStoreModule through ReactHost as JS would, against a local HTTP server and the
 * store's files on disk. Each test gets a new host, store and server, and the server counts its
 * requests so a test can tell whether a download reached the network. Helpers write files and
 * etags straight into the store's paths before a call, and assertions read them back. The tests
 * cover downloads and events, the legacy move, base64 and UTF-8 reads, listing and deletes.
 */
package com.selvevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FileStoreModuleTest {
  private final ReactHost host = new ReactHost();
  /**
   * Built over the host's context; the tests rely on its filePath, etagPath and base64Path naming
   * the same files the module reads and writes.
   */
  private final FileStore store = new FileStore(host.context);
  /**
   * Counts every request the server receives, 404 and 304 answers included.
   */
  private final AtomicInteger requests = new AtomicInteger();
  private HttpServer server;
  private String base;

  /** Serves /a.txt with ETag "v1", answering a matching If-None-Match with 304, and 404 else. */
  @Before
  public void startServer() throws Exception {
    // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default; base
    // is built from the port actually bound.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      requests.incrementAndGet();
      String match = exchange.getRequestHeaders().getFirst("If-None-Match");
      if (!exchange.getRequestURI().getPath().equals("/a.txt")) {
        // A length of -1 sends no body.
        exchange.sendResponseHeaders(404, -1);
      } else if ("\"v1\"".equals(match)) {
        exchange.sendResponseHeaders(304, -1);
      } else {
        byte[] body = "served".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("ETag", "\"v1\"");
        // The length is in bytes; "served" is ASCII, so it is 6.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
      }
      // Closing the exchange completes the response and releases its streams.
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  private ReactHost.Settled download(String path, String etag, String key) throws Exception {
    return host.call("[\"FileStoreModule\", \"downloadFiles\", [{\"path\": \"a.txt\", \"url\": \""
      + base + path + "\", \"etag\": \"" + etag + "\"}], \"" + key + "\"]");
  }

  private Path write(Path path, String text) throws Exception {
    // Creates missing parent folders first, so nested paths such as b/c.txt can be written
    // directly.
    Files.createDirectories(path.getParent());
    return Files.writeString(path, text);
  }

  /**
   * Sets up the state left by an earlier download: the content "kept" and a stored ETag of "v1"
   * with its quotes.
   */
  private void storeKeptV1() throws Exception {
    write(store.filePath("a.txt"), "kept");
    write(store.etagPath("a.txt"), "\"v1\"");
  }

  @Test
  public void downloadFilesStoresThePartAndItsEtagAndEmitsEvents() throws Exception {
    // An empty local etag means a download is made. The event's key is base because base was
    // passed as the key.
    assertEquals("{a.txt={code=200}}", download("/a.txt", "", base).value.toString());
    assertEquals("served", Files.readString(store.filePath("a.txt")));
    assertEquals("\"v1\"", Files.readString(store.etagPath("a.txt")));
    assertEquals(List.of("FileStore {dls=[{path=a.txt, code=200}], key=" + base + "}"), host.events);
  }

  @Test
  public void aMatchingLocalEtagSkipsTheNetwork() throws Exception {
    storeKeptV1();
    // The etag argument is v1 without quotes, while the stored etag has them. The test expects
    // this to count as a match and to answer 304 with no request made.
    assertEquals("{a.txt={code=304}}", download("/a.txt", "v1", base).value.toString());
    assertEquals(0, requests.get());
  }

  @Test
  public void theServersNotModifiedKeepsTheFile() throws Exception {
    storeKeptV1();
    // The server answers 304 only to If-None-Match "v1", so this expects the module to send the
    // stored etag and then keep the old content.
    assertEquals("{a.txt={code=304}}", download("/a.txt", "", base).value.toString());
    assertEquals(1, requests.get());
    assertEquals("kept", Files.readString(store.filePath("a.txt")));
  }

  @Test
  public void notFoundIsFinal() throws Exception {
    assertEquals("{a.txt={code=404, error=error downloading file}}",
      download("/missing.txt", "", base).value.toString());
    // Exactly one request, so a 404 is not retried.
    assertEquals(1, requests.get());
  }

  @Test
  public void aMalformedUrlIsReportedAs400() throws Exception {
    // The url becomes just "nonsense", with no scheme. The key is passed separately as k.
    base = "nonsense";
    assertEquals("{a.txt={code=400, error=malformed url}}", download("", "", "k").value.toString());
  }

  @Test
  public void noEventsWithoutAKey() throws Exception {
    // An empty key still downloads, but no event is expected.
    assertEquals("{a.txt={code=200}}", download("/a.txt", "", "").value.toString());
    assertTrue(host.events.isEmpty());
  }

  @Test
  public void eventsWaitForTheWindowUnlessFlushedInSync() throws Exception {
    // A store with key k whose emitEvent is called directly, without any download.
    FileStore keyed = new FileStore(host.context, "k");
    keyed.emitEvent(Map.of("path", "a"));
    // The first event is held back rather than sent at once.
    assertTrue(host.events.isEmpty());
    // flushEvents(true) sends the held events now, wrapped under dls together with the key.
    keyed.flushEvents(true);
    assertEquals(List.of("FileStore {dls=[{path=a}], key=k}"), host.events);
    // Once 200 ms have passed, the next event is expected to go out immediately, as the second
    // entry.
    Thread.sleep(200);
    keyed.emitEvent(Map.of("path", "b"));
    assertEquals("FileStore {dls=[{path=b}], key=k}", host.events.get(1));
  }

  @Test
  public void theThreadCountStaysBetween4And12() {
    // The expected count is cores times 3/2, clamped to 4..12. Two cores give 3, which is raised
    // to 4. Three cores give 4, because integer division truncates. Sixteen cores give 24, which
    // is capped at 12.
    int cores = Runtime.getRuntime().availableProcessors();
    assertEquals(Math.min(12, Math.max(4, cores * 3 / 2)),
      new FileStoreDownloadThread(store, null, null).getThreadCount());
  }

  @Test
  public void systemFilePathMovesTheLegacyFileFirst() throws Exception {
    // The legacy file exists under legacyPath while a.txt does not yet exist in the store.
    Path legacy = write(store.legacyPath().resolve("old.txt"), "legacy");
    assertEquals(store.filePath("a.txt").toString(),
      host.call("[\"FileStoreModule\", \"systemFilePath\", \"a.txt\", \"" + legacy + "\"]").value);
    assertEquals("legacy", Files.readString(store.filePath("a.txt")));
    assertFalse(Files.exists(legacy));
  }

  @Test
  public void theLegacyMoveNeitherInventsNorOverwrites() throws Exception {
    Path legacy = store.legacyPath().resolve("old.txt");
    // First with no legacy file: nothing may appear at the store path.
    host.call("[\"FileStoreModule\", \"systemFilePath\", \"a.txt\", \"" + legacy + "\"]");
    assertFalse(Files.exists(store.filePath("a.txt")));

    write(legacy, "legacy");
    // Then with both files present: the current file is kept and the legacy file stays where it
    // is.
    write(store.filePath("a.txt"), "current");
    host.call("[\"FileStoreModule\", \"systemFilePath\", \"a.txt\", \"" + legacy + "\"]");
    assertEquals("current", Files.readString(store.filePath("a.txt")));
    assertTrue(Files.exists(legacy));
  }

  @Test
  public void readFileBase64ResolvesADataUrlAndCachesIt() throws Exception {
    write(store.filePath("a.txt"), "hi!!");
    // The Base64 of "hi!!" is aGkhIQ==; the expected data URL carries it without the padding, with
    // the text/plain type for .txt.
    String expected = "data:text/plain;base64,aGkhIQ";
    assertEquals(expected,
      host.call("[\"FileStoreModule\", \"readFileBase64\", \"a.txt\", \"\"]").value);
    // The same string is expected in base64Path as a cache.
    assertEquals(expected, Files.readString(store.base64Path("a.txt")));
  }

  @Test
  public void theBase64CacheIsReturnedAsItIs() throws Exception {
    // The cache and the file hold different content, so the expected result shows that the cached
    // string is returned unchanged.
    write(store.filePath("a.txt"), "new");
    write(store.base64Path("a.txt"), "data:cached");
    assertEquals("data:cached",
      host.call("[\"FileStoreModule\", \"readFileBase64\", \"a.txt\", \"\"]").value);
  }

  @Test
  public void readFileUtf8ResolvesTheText() throws Exception {
    write(store.filePath("notes/a.txt"), "hæ");
    // Non-ASCII text checks that the read decodes the file as UTF-8.
    assertEquals("hæ", host.call("[\"FileStoreModule\", \"readFileUtf8\", \"notes/a.txt\", \"\"]").value);
  }

  @Test
  public void aMissingFileIsNullInBase64AndRejectedInUtf8() throws Exception {
    ReactHost.Settled base64 = host.call("[\"FileStoreModule\", \"readFileBase64\", \"no.txt\", \"\"]");
    // Settled with a null value and a null error means the promise resolved with null and was not
    // rejected.
    assertTrue(base64.settled);
    assertNull(base64.value);
    assertNull(base64.error);
    // The rejection message is expected to name Java's NoSuchFileException.
    assertTrue(host.call("[\"FileStoreModule\", \"readFileUtf8\", \"no.txt\", \"\"]").error
      .contains("NoSuchFileException"));
  }

  @Test
  public void listAllResolvesEveryFile() throws Exception {
    write(store.filePath("a.txt"), "a");
    write(store.filePath("b/c.txt"), "c");
    // Only containment is checked, so order and any other entries do not matter.
    String listed = host.call("[\"FileStoreModule\", \"listAll\"]").value.toString();
    assertTrue(listed.contains(store.filePath("a.txt").toString()));
    assertTrue(listed.contains(store.filePath("b/c.txt").toString()));
  }

  @Test
  public void deletePathDeletesThePart() throws Exception {
    write(store.filePath("a.txt"), "a");
    assertEquals(true, host.call("[\"FileStoreModule\", \"deletePath\", \"a.txt\"]").value);
    assertFalse(Files.exists(store.filePath("a.txt")));
  }

  @Test
  public void deletePrefixesDeletesTheFilesThatStartWithOne() throws Exception {
    write(store.filePath("ab/x.txt"), "x");
    write(store.filePath("b/a.txt"), "y");
    // The prefix a matches ab/x.txt but not b/a.txt, so it is matched from the start of the
    // relative path, not against the file name.
    assertEquals("", host.call("[\"FileStoreModule\", \"deletePrefixes\", [\"a\"]]").value);
    assertFalse(Files.exists(store.filePath("ab/x.txt")));
    assertTrue(Files.exists(store.filePath("b/a.txt")));
  }

  @Test
  public void deleteAllEmptiesBothTrees() throws Exception {
    write(store.filePath("a/b.txt"), "b");
    write(store.legacyPath().resolve("c.txt"), "c");
    // deleteAll is expected to resolve an empty string and to clear both the store tree and the
    // legacy tree.
    assertEquals("", host.call("[\"FileStoreModule\", \"deleteAll\"]").value);
    assertFalse(Files.exists(store.filePath("a/b.txt")));
    assertFalse(Files.exists(store.legacyPath().resolve("c.txt")));
  }
}
