/*
 * Builds and parses one GraphQL query for the Apollo Android runtime. The constructor checks and
 * stores three string variables, composeRequestBody hands this operation to
 * OperationRequestBodyComposer, and parse hands a response body to SimpleOperationResponseParser,
 * which maps it through responseFieldMapper(). The result is a tree of value classes with final
 * fields: Data2 holds PageForClient, which holds PageMeta and a list of PageContainer, and each
 * container holds lists of Constraint, ContainerData, Widget (with its own WidgetData list) and
 * Rule. Each value class pairs a static FIELDS array with a marshaller() that writes fields and a
 * nested mapper that reads them, both by FIELDS index, so the three must change together and stay
 * in step with QUERY_DOCUMENT. Every value class also caches its toString text and hash code on
 * first use.
 */
package future.cms;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CmsPageQuery implements Query<CmsPageQuery.Data2, CmsPageQuery.Data2, CmsPageQuery.CmsVariables> {
  /**
   * Minified once when the class loads and shared by all instances. Each field selected here has a
   * ResponseField of the same name in the FIELDS array of the class that reads it. Adding a field
   * to the selection therefore also needs a FIELDS entry, a marshaller write and a mapper read.
   * The literals client: android and cache: FullCache are fixed here and repeated in Data2's
   * arguments map, so the two must be changed together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier
      .minify("query CMSQuery($page_master_id: String!, $portal_id: String!, $store_scode: String!) {\n"
          + "  pageForClient(page_master_id: $page_master_id, client: android, cache: FullCache, queryInput: {portal_id: $portal_id, store_scode: $store_scode}) {\n"
          + "    __typename\n"
          + "    page_meta {\n"
          + "      __typename\n"
          + "      seo_title\n"
          + "      seo_desc\n"
          + "      keywords\n"
          + "    }\n"
          + "    page_container {\n"
          + "      __typename\n"
          + "      container_type\n"
          + "      datasource_id\n"
          + "      datasource_data\n"
          + "      widget_type\n"
          + "      constraints {\n"
          + "        __typename\n"
          + "        key\n"
          + "        value\n"
          + "      }\n"
          + "      data {\n"
          + "        __typename\n"
          + "        label\n"
          + "        type\n"
          + "        value\n"
          + "        deeplink\n"
          + "        default_value\n"
          + "      }\n"
          + "      widgets {\n"
          + "        __typename\n"
          + "        widget_type\n"
          + "        data {\n"
          + "          __typename\n"
          + "          label\n"
          + "          type\n"
          + "          value\n"
          + "          deeplink\n"
          + "          default_value\n"
          + "        }\n"
          + "        deeplink\n"
          + "      }\n"
          + "      deeplink\n"
          + "      rules {\n"
          + "        __typename\n"
          + "        type\n"
          + "        operator\n"
          + "        values\n"
          + "        key\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}");

  /**
   * A single shared instance that name() returns for every query. The string matches the operation
   * name in the QUERY_DOCUMENT header.
   */
  public static final OperationName OPERATION = new OperationName() {
    @Override
    public String name() {
      return "CMSQuery";
    }
  };

  /**
   * Set once in the constructor and never reassigned. variables() returns it, and request
   * composition reads the values through it.
   */
  private final CmsVariables variables;

  /**
   * Each id goes through Utils.checkNotNull with its own "... == null" message before CmsVariables is built.
   * The values are stored as given, with no trimming or other normalisation.
   */
  public CmsPageQuery(String page_master_id, String portal_id, String store_scode) {
    // The checks run in parameter order. If page_master_id and portal_id are both null, the
    // failure names page_master_id, and no CmsVariables is created.
    Utils.checkNotNull(page_master_id, "page_master_id == null");
    Utils.checkNotNull(portal_id, "portal_id == null");
    Utils.checkNotNull(store_scode, "store_scode == null");
    // CmsVariables is reached only after all three checks pass, so on this path it never receives
    // a null.
    variables = new CmsVariables(page_master_id, portal_id, store_scode);
  }

  /**
   * Returns the same fixed identifier string for every instance, whatever the variable values are.
   * It identifies the query document, not a particular request.
   */
  @Override
  public String operationId() {
    return "6d971de0d641c489b7370697e60d00371286e804cf767b1853e32f3650ab4a50";
  }

  @Override
  public String queryDocument() {
    // Returns the minified constant, not the multi-line source text it was built from.
    return QUERY_DOCUMENT;
  }

  /**
   * Query's data type and wrapped type are both Data2 here, so the parsed value needs no
   * conversion and is returned unchanged.
   */
  @Override
  public Data2 wrapData(Data2 data) {
    return data;
  }

  /**
   * Delegates to OperationRequestBodyComposer with this operation; both flags and the scalar adapters pass through
   * unchanged.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument overload with autoPersistQueries false and withQueryDocument
    // true, so the full query text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Like the overload above, but with ScalarTypeAdapters.DEFAULT. The query selects only String
    // fields and objects, so the default adapters are enough.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data2> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Every other parse overload ends here. The parser reads the body and builds the Data2 tree
    // through the mapper that responseFieldMapper() returns.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data2> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // An okio Buffer is a BufferedSource, so the bytes are written into a fresh buffer and parsed
    // along the same path as a stream.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data2> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters. The query has no custom scalar fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data2> parse(ByteString byteString) throws IOException {
    // Goes through the ByteString overload, then the Buffer wrap, then the BufferedSource parse.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ResponseFieldMapper<Data2> responseFieldMapper() {
    // Builds a new DataMapper on each call. Its constructor builds the nested mapper fields, so
    // one call creates the whole mapper tree down to WidgetDataMapper.
    return new Data2.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION;
  }

  @Override
  public CmsVariables variables() {
    // Returns the same CmsVariables instance each time, the one built in the constructor.
    return variables;
  }

  /**
   * Holds the three values twice: as fields for the writer in marshaller() and in valueMap for valueMap(). Both
   * are filled once in the constructor and never change afterwards.
   */
  public static final class CmsVariables extends Operation.Variables {
    private final String page_master_id;

    private final String portal_id;

    private final String store_scode;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists page_master_id, portal_id, store_scode in
     * the same order as the query header and as marshaller() writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; within this file only the CmsPageQuery constructor creates one, after its
     * Utils.checkNotNull calls.
     */
    CmsVariables(String page_master_id, String portal_id, String store_scode) {
      this.page_master_id = page_master_id;
      this.portal_id = portal_id;
      this.store_scode = store_scode;
      this.valueMap.put("page_master_id", page_master_id);
      this.valueMap.put("portal_id", portal_id);
      this.valueMap.put("store_scode", store_scode);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each value is written under the same name as its $ variable in the QUERY_DOCUMENT header,
      // in header order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("page_master_id", page_master_id);
          writer.writeString("portal_id", portal_id);
          writer.writeString("store_scode", store_scode);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the LinkedHashMap: callers cannot add or remove entries through it,
      // and it keeps the map's insertion order.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. It holds only the pageForClient object, which the constructor
   * stores without a null check, so it may be null.
   */
  public static class Data2 implements Operation.Data {
    /**
     * One entry, built in the static block below because its argument map takes several statements
     * to assemble.
     */
    static final ResponseField[] FIELDS;

    // Arguments of pageForClient: page_master_id and queryInput are bound to the query variables
    static {
      ResponseField[] fields = new ResponseField[1];
      // arguments gets four entries (page_master_id, client, cache, queryInput) and queryInput
      // gets two; the integer passed to each UnmodifiableMapBuilder constructor equals the number of entries then put
      // in.
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(4);
      // The {kind: Variable, variableName: ...} form marks an argument bound to a query variable.
      // This differs from client and cache below, which are put in as plain string literals.
      UnmodifiableMapBuilder pageMasterIdVariable = new UnmodifiableMapBuilder<>(2);
      pageMasterIdVariable.put("kind", "Variable");
      pageMasterIdVariable.put("variableName", "page_master_id");
      arguments.put("page_master_id", pageMasterIdVariable.build());
      // These two values repeat the literals written into QUERY_DOCUMENT for the same arguments.
      arguments.put("client", "android");
      arguments.put("cache", "FullCache");
      // Nested map that mirrors the queryInput object in the query. Both of its entries are
      // variable bindings of the same two-key form as page_master_id.
      UnmodifiableMapBuilder queryInput = new UnmodifiableMapBuilder<>(2);
      UnmodifiableMapBuilder portalIdVariable = new UnmodifiableMapBuilder<>(2);
      portalIdVariable.put("kind", "Variable");
      portalIdVariable.put("variableName", "portal_id");
      queryInput.put("portal_id", portalIdVariable.build());
      UnmodifiableMapBuilder storeScodeVariable = new UnmodifiableMapBuilder<>(2);
      storeScodeVariable.put("kind", "Variable");
      storeScodeVariable.put("variableName", "store_scode");
      queryInput.put("store_scode", storeScodeVariable.build());
      arguments.put("queryInput", queryInput.build());
      // In every FIELDS array the fourth argument is true exactly where the matching constructor
      // stores the value without a Utils.checkNotNull call, and false where it makes one. pageForClient is of
      // the first kind.
      fields[0] = ResponseField.forObject("pageForClient", "pageForClient", arguments.build(), true, Collections.emptyList());
      // FIELDS is assigned only after fields[0] is set, so code that reads FIELDS after class
      // initialisation sees the filled array.
      FIELDS = fields;
    }

    /**
     * Package-private and final, read by getPageForClient() and by the marshaller. A null here
     * makes the marshaller write a null object.
     */
    final PageForClient pageForClient;

    /**
     * Filled on the first toString call. Because the field is volatile, a string stored by one
     * thread is visible to others. Two threads racing past the null check may each build the text
     * from the same fields.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because cachedHashCode alone cannot tell a computed hash of 0 from
     * one not yet computed.
     */
    private transient volatile boolean hashCodeComputed;

    public Data2(PageForClient pageForClient) {
      this.pageForClient = pageForClient;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when pageForClient is absent. Otherwise it passes the nested
          // marshaller, which writes PageForClient's own fields.
          writer.writeObject(FIELDS[0], pageForClient != null ? pageForClient.marshaller() : null);
        }
      };
    }

    public PageForClient getPageForClient() {
      return this.pageForClient;
    }

    @Override
    public String toString() {
      // The text starts with "Data{" and embeds pageForClient's toString. String concatenation
      // prints a null field as "null".
      if (cachedString == null) {
        cachedString = "Data{"
            + "pageForClient=" + pageForClient
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) falls through and returns false.
      if (o instanceof Data2) {
        Data2 that = (Data2) o;
        // Null-safe: two Data2 values with null pageForClient are equal, and a null on one side
        // only makes them unequal.
        return ((this.pageForClient == null) ? (that.pageForClient == null) : this.pageForClient.equals(that.pageForClient));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With a null pageForClient the result is 1 × 1000003 = 1000003, XOR 0, giving 1000003.
        // Otherwise it is 1000003 XOR pageForClient.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= (pageForClient == null) ? 0 : pageForClient.hashCode();
        // The hash is stored before the flag is set. Both fields are volatile, so a thread that
        // sees the flag true also sees the stored hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data2> {
      /**
       * Created once per DataMapper and reused on each map call. It holds no per-response state.
       */
      final PageForClient.PageForClientMapper pageForClientFieldMapper = new PageForClient.PageForClientMapper() ;

      @Override
      public Data2 map(ResponseReader reader) {
        // The inner ObjectReader receives a reader positioned on the pageForClient object and
        // hands it to the shared PageForClientMapper.
        final PageForClient pageForClient = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<PageForClient>() {
          @Override
          public PageForClient read(ResponseReader reader) {
            return pageForClientFieldMapper.map(reader);
          }
        });
        // Data2 makes no null check, so whatever the reader returned for pageForClient, null
        // included, is stored.
        return new Data2(pageForClient);
      }
    }
  }

  /**
   * The page as returned: metadata plus the ordered list of containers. Only typename passes
   * through Utils.checkNotNull; page_meta and page_container may be null.
   */
  public static class PageForClient {
    /**
     * Index order here must match the writer in marshaller() and the reads in PageForClientMapper, which
     * both address fields by position.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("page_meta", "page_meta", null, true, Collections.emptyList()),
      ResponseField.forList("page_container", "page_container", null, true, Collections.emptyList())
    };

    /**
     * Required: the constructor rejects null, and equals and hashCode call methods on it without
     * null checks.
     */
    final String typename;

    /**
     * Optional object: the marshaller writes null for it, and equals and hashCode treat null as a
     * distinct value.
     */
    final PageMeta pageMeta;

    final List<PageContainer> pageContainer;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageForClient(String typename, PageMeta pageMeta, List<PageContainer> pageContainer) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step. A
      // null stops construction here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.pageMeta = pageMeta;
      // The list reference is kept as given. Later changes to it show up in getPageContainer() and equals, but
      // not in a toString or hashCode result already cached.
      this.pageContainer = pageContainer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // A null pageMeta writes a null object. Otherwise PageMeta's own marshaller writes its
          // four strings.
          writer.writeObject(FIELDS[1], pageMeta != null ? pageMeta.marshaller() : null);
          // Every element must be non-null, since the loop calls marshaller() on each item.
          writer.writeList(FIELDS[2], pageContainer, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // writeList hands the list back as a raw List, so each element is cast to
              // PageContainer before its marshaller is taken.
              for (PageContainer item2 : (List<PageContainer>) list) {
                listItemWriter.writeObject(item2.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * The only accessor in this class. typename and pageMeta are read directly from the
     * package-private fields.
     */
    public List<PageContainer> getPageContainer() {
      return pageContainer;
    }

    @Override
    public String toString() {
      // Nested objects and lists are rendered through their own toString, so one call can build
      // the text for the whole page tree. That text is then kept for later calls.
      if (cachedString == null) {
        cachedString = "PageForClient{"
            + "__typename=" + typename + ", "
            + "page_meta=" + pageMeta + ", "
            + "page_container=" + pageContainer
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageForClient) {
        PageForClient that = (PageForClient) o;
        // typename is compared directly since the constructor guarantees it is non-null. The other
        // two fields use null-safe comparison.
        return (this.typename.equals(that.typename))
            && ((this.pageMeta == null) ? (that.pageMeta == null) : this.pageMeta.equals(that.pageMeta))
            && ((this.pageContainer == null) ? (that.pageContainer == null) : this.pageContainer.equals(that.pageContainer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Folds the fields in FIELDS order as h = ((h × 1000003) XOR fieldHash) for each field,
        // with 0 for a null field. int multiplication wraps: the second step already gives 1000003
        // × 1000003 = -721379959.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (pageMeta == null) ? 0 : pageMeta.hashCode();
        h *= 1000003;
        h ^= (pageContainer == null) ? 0 : pageContainer.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PageForClientMapper implements ResponseFieldMapper<PageForClient> {
      /**
       * Both nested mappers are built once per PageForClientMapper and shared across all list
       * items and calls.
       */
      final PageMeta.PageMetaMapper pageMetaFieldMapper = new PageMeta.PageMetaMapper() ;

      final PageContainer.PageContainerMapper pageContainerFieldMapper = new PageContainer.PageContainerMapper() ;

      @Override
      public PageForClient map(ResponseReader reader) {
        // Each read uses the same FIELDS entry that the marshaller writes with, so name, alias and
        // optional flag agree in both directions.
        final String typename = reader.readString(FIELDS[0]);
        final PageMeta pageMeta = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<PageMeta>() {
          @Override
          public PageMeta read(ResponseReader reader) {
            return pageMetaFieldMapper.map(reader);
          }
        });
        // The ListReader is called once per element, and each element is read as an object through
        // the shared PageContainerMapper.
        final List<PageContainer> pageContainer = reader.readList(FIELDS[2], new ResponseReader.ListReader<PageContainer>() {
          @Override
          public PageContainer read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<PageContainer>() {
              @Override
              public PageContainer read(ResponseReader reader) {
                return pageContainerFieldMapper.map(reader);
              }
            });
          }
        });
        // A response without __typename fails here in checkNotNull. Null page_meta or
        // page_container is stored as is.
        return new PageForClient(typename, pageMeta, pageContainer);
      }
    }
  }

  /**
   * SEO metadata of the page. Only typename passes through Utils.checkNotNull; seo_title, seo_desc and keywords
   * may each be null and are written, compared and hashed null-safely.
   */
  public static class PageMeta {
    /**
     * Only index 0 is required. The mapper reads and the marshaller writes indices 0 to 3 in this
     * order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("seo_title", "seo_title", null, true, Collections.emptyList()),
      ResponseField.forString("seo_desc", "seo_desc", null, true, Collections.emptyList()),
      ResponseField.forString("keywords", "keywords", null, true, Collections.emptyList())
    };

    final String typename;

    final String seoTitle;

    final String seoDesc;

    final String keywords;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageMeta(String typename, String seoTitle, String seoDesc, String keywords) {
      // Only typename is checked. The three SEO strings are kept even when null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.seoTitle = seoTitle;
      this.seoDesc = seoDesc;
      this.keywords = keywords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeString is called for every field, null or not. The order follows the FIELDS
          // indices.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], seoTitle);
          writer.writeString(FIELDS[2], seoDesc);
          writer.writeString(FIELDS[3], keywords);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Page_meta{" and prints each null SEO field as "null". It is cached
        // on the first call.
        cachedString = "Page_meta{"
            + "__typename=" + typename + ", "
            + "seo_title=" + seoTitle + ", "
            + "seo_desc=" + seoDesc + ", "
            + "keywords=" + keywords
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageMeta) {
        PageMeta that = (PageMeta) o;
        // Equal only when the typename and all three SEO strings match, where two nulls count as a
        // match.
        return (this.typename.equals(that.typename))
            && ((this.seoTitle == null) ? (that.seoTitle == null) : this.seoTitle.equals(that.seoTitle))
            && ((this.seoDesc == null) ? (that.seoDesc == null) : this.seoDesc.equals(that.seoDesc))
            && ((this.keywords == null) ? (that.keywords == null) : this.keywords.equals(that.keywords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Uses the same fold as the other value classes over four fields. A null SEO string
        // contributes 0 before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (seoTitle == null) ? 0 : seoTitle.hashCode();
        h *= 1000003;
        h ^= (seoDesc == null) ? 0 : seoDesc.hashCode();
        h *= 1000003;
        h ^= (keywords == null) ? 0 : keywords.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PageMetaMapper implements ResponseFieldMapper<PageMeta> {

      @Override
      public PageMeta map(ResponseReader reader) {
        // Reads the four strings by FIELDS index. Only a missing __typename makes the PageMeta
        // constructor below fail.
        final String typename = reader.readString(FIELDS[0]);
        final String seoTitle = reader.readString(FIELDS[1]);
        final String seoDesc = reader.readString(FIELDS[2]);
        final String keywords = reader.readString(FIELDS[3]);
        return new PageMeta(typename, seoTitle, seoDesc, keywords);
      }
    }
  }

  /**
   * One container of the page. The five strings up to widget_type pass through Utils.checkNotNull; deeplink and
   * the four lists are stored as given and may be null. Neither rules nor typename has an
   * accessor.
   */
  public static class PageContainer {
    /**
     * Ten entries: indices 0 to 4 are required strings, 5 to 7 are optional lists, 8 is the
     * optional deeplink string and 9 is the optional rules list. The marshaller and
     * PageContainerMapper use these same indices.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("container_type", "container_type", null, false, Collections.emptyList()),
      ResponseField.forString("datasource_id", "datasource_id", null, false, Collections.emptyList()),
      ResponseField.forString("datasource_data", "datasource_data", null, false, Collections.emptyList()),
      ResponseField.forString("widget_type", "widget_type", null, false, Collections.emptyList()),
      ResponseField.forList("constraints", "constraints", null, true, Collections.emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.emptyList()),
      ResponseField.forList("widgets", "widgets", null, true, Collections.emptyList()),
      ResponseField.forString("deeplink", "deeplink", null, true, Collections.emptyList()),
      ResponseField.forList("rules", "rules", null, true, Collections.emptyList())
    };

    final String typename;

    final String containerType;

    final String datasourceId;

    final String datasourceData;

    final String widgetType;

    final List<Constraint> constraints;

    final List<ContainerData> data;

    final List<Widget> widgets;

    final String deeplink;

    final List<Rule> rules;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageContainer(String typename, String containerType, String datasourceId,
        String datasourceData, String widgetType, List<Constraint> constraints,
        List<ContainerData> data, List<Widget> widgets, String deeplink, List<Rule> rules) {
      // The checks run in parameter order, so with several required strings null the failure
      // message names the earliest, typename before container_type.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.containerType = Utils.checkNotNull(containerType, "container_type == null");
      this.datasourceId = Utils.checkNotNull(datasourceId, "datasource_id == null");
      this.datasourceData = Utils.checkNotNull(datasourceData, "datasource_data == null");
      this.widgetType = Utils.checkNotNull(widgetType, "widget_type == null");
      // The four lists and deeplink are kept as given. A null list is stored as null, not replaced
      // with an empty list.
      this.constraints = constraints;
      this.data = data;
      this.widgets = widgets;
      this.deeplink = deeplink;
      this.rules = rules;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], containerType);
          writer.writeString(FIELDS[2], datasourceId);
          writer.writeString(FIELDS[3], datasourceData);
          writer.writeString(FIELDS[4], widgetType);
          // Each list is written with its own ListWriter. Every element's marshaller() is called,
          // so a null element cannot be written.
          writer.writeList(FIELDS[5], constraints, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Constraint constraint : (List<Constraint>) list) {
                listItemWriter.writeObject(constraint.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[6], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast restores the element type that writeList hands back as a raw List. The
              // same pattern repeats for widgets and rules.
              for (ContainerData data : (List<ContainerData>) list) {
                listItemWriter.writeObject(data.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[7], widgets, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Widget widgets : (List<Widget>) list) {
                listItemWriter.writeObject(widgets.marshaller());
              }
            }
          });
          // deeplink sits between widgets and rules because it is FIELDS[8]. Writes follow index
          // order, not type.
          writer.writeString(FIELDS[8], deeplink);
          writer.writeList(FIELDS[9], rules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Rule rules : (List<Rule>) list) {
                // Each Rule writes its five required strings through its own marshaller.
                listItemWriter.writeObject(rules.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * The getters return the stored references. A list obtained here is the same object the
     * container compares and hashes with.
     */
    public List<Constraint> getConstraints() {
      return constraints;
    }

    public String getContainerType() {
      return containerType;
    }

    public List<ContainerData> getData() {
      return data;
    }

    public String getDatasourceData() {
      return datasourceData;
    }

    public String getDatasourceId() {
      return datasourceId;
    }

    public String getWidgetType() {
      return widgetType;
    }

    public List<Widget> getWidgets() {
      return widgets;
    }

    public String getDeeplink() {
      return deeplink;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Page_container{". It includes typename and rules, which have no
        // getters, and embeds each list's element toString texts.
        cachedString = "Page_container{"
            + "__typename=" + typename + ", "
            + "container_type=" + containerType + ", "
            + "datasource_id=" + datasourceId + ", "
            + "datasource_data=" + datasourceData + ", "
            + "widget_type=" + widgetType + ", "
            + "constraints=" + constraints + ", "
            + "data=" + data + ", "
            + "widgets=" + widgets + ", "
            + "deeplink=" + deeplink + ", "
            + "rules=" + rules
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageContainer) {
        PageContainer that = (PageContainer) o;
        // The five required strings are compared directly. The four lists and deeplink go through
        // null-safe comparison, and list equality is element by element in order.
        return (this.typename.equals(that.typename))
            && (this.containerType.equals(that.containerType))
            && (this.datasourceId.equals(that.datasourceId))
            && (this.datasourceData.equals(that.datasourceData))
            && (this.widgetType.equals(that.widgetType))
            && ((this.constraints == null) ? (that.constraints == null) : this.constraints.equals(that.constraints))
            && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
            && ((this.widgets == null) ? (that.widgets == null) : this.widgets.equals(that.widgets))
            && ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink))
            && ((this.rules == null) ? (that.rules == null) : this.rules.equals(that.rules));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Ten fold steps in FIELDS order. A null list or deeplink adds 0, so a container with null
        // data hashes differently from one whose data is an empty list, because an empty list's
        // hash is 1.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= containerType.hashCode();
        h *= 1000003;
        h ^= datasourceId.hashCode();
        h *= 1000003;
        h ^= datasourceData.hashCode();
        h *= 1000003;
        h ^= widgetType.hashCode();
        h *= 1000003;
        h ^= (constraints == null) ? 0 : constraints.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (widgets == null) ? 0 : widgets.hashCode();
        h *= 1000003;
        h ^= (deeplink == null) ? 0 : deeplink.hashCode();
        h *= 1000003;
        h ^= (rules == null) ? 0 : rules.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PageContainerMapper implements ResponseFieldMapper<PageContainer> {
      /**
       * Four nested mappers, one per list type, built once with this mapper and reused for each
       * element of each container.
       */
      final Constraint.ConstraintMapper constraintFieldMapper = new Constraint.ConstraintMapper() ;

      final ContainerData.ContainerDataMapper containerDataFieldMapper = new ContainerData.ContainerDataMapper() ;

      final Widget.WidgetMapper widgetFieldMapper = new Widget.WidgetMapper() ;

      final Rule.RuleMapper ruleFieldMapper = new Rule.RuleMapper() ;

      @Override
      public PageContainer map(ResponseReader reader) {
        // The five required strings are read first. Any of them missing makes the constructor call
        // below fail.
        final String typename = reader.readString(FIELDS[0]);
        final String containerType = reader.readString(FIELDS[1]);
        final String datasourceId = reader.readString(FIELDS[2]);
        final String datasourceData = reader.readString(FIELDS[3]);
        final String widgetType = reader.readString(FIELDS[4]);
        final List<Constraint> constraints = reader.readList(FIELDS[5], new ResponseReader.ListReader<Constraint>() {
          @Override
          public Constraint read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Constraint>() {
              @Override
              public Constraint read(ResponseReader reader) {
                return constraintFieldMapper.map(reader);
              }
            });
          }
        });
        final List<ContainerData> data = reader.readList(FIELDS[6], new ResponseReader.ListReader<ContainerData>() {
          @Override
          public ContainerData read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ContainerData>() {
              @Override
              public ContainerData read(ResponseReader reader) {
                return containerDataFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Widget> widgets = reader.readList(FIELDS[7], new ResponseReader.ListReader<Widget>() {
          @Override
          public Widget read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Widget>() {
              @Override
              public Widget read(ResponseReader reader) {
                return widgetFieldMapper.map(reader);
              }
            });
          }
        });
        // Read between the widgets and rules lists, at its FIELDS index 8.
        final String deeplink = reader.readString(FIELDS[8]);
        final List<Rule> rules = reader.readList(FIELDS[9], new ResponseReader.ListReader<Rule>() {
          @Override
          public Rule read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Rule>() {
              @Override
              public Rule read(ResponseReader reader) {
                return ruleFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are passed in constructor order, which matches the FIELDS order. Each value
        // comes from the read of the same name above.
        return new PageContainer(typename, containerType, datasourceId, datasourceData, widgetType, constraints, data, widgets, deeplink, rules);
      }
    }
  }

  /**
   * Key/value pair in a container's constraints list. All three fields pass through Utils.checkNotNull, and
   * equals and hashCode use them without null checks.
   */
  public static class Constraint {
    /**
     * All three entries are marked non-optional, matching the three checkNotNull calls in the
     * constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("key", "key", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.emptyList())
    };

    final String typename;

    final String key;

    final String value;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Constraint(String typename, String key, String value) {
      // Checked in the order typename, key, value. The first null stops construction with that
      // field's message.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.key = Utils.checkNotNull(key, "key == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes index 0 to 2 in order. None of these can be null, because the constructor
          // rejects null.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], key);
          writer.writeString(FIELDS[2], value);
        }
      };
    }

    /**
     * key and value have getters. typename is reachable only through the package-private field.
     */
    public String getKey() {
      return key;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Constraint{" and is stored on the first call. All three fields are
        // non-null, so "null" never appears in it.
        cachedString = "Constraint{"
            + "__typename=" + typename + ", "
            + "key=" + key + ", "
            + "value=" + value
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Constraint) {
        Constraint that = (Constraint) o;
        // Plain equals on all three strings, with no null guards, because the constructor rules
        // null out.
        return (this.typename.equals(that.typename))
            && (this.key.equals(that.key))
            && (this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Three fold steps with no null branches, hashing the three strings in typename, key,
        // value order.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ConstraintMapper implements ResponseFieldMapper<Constraint> {

      @Override
      public Constraint map(ResponseReader reader) {
        // Reads the three strings in FIELDS order. A missing key or value fails in the Constraint
        // constructor.
        final String typename = reader.readString(FIELDS[0]);
        final String key = reader.readString(FIELDS[1]);
        final String value = reader.readString(FIELDS[2]);
        return new Constraint(typename, key, value);
      }
    }
  }

  /**
   * Entry in a PageContainer's data list. typename, label and type are required, while value,
   * deeplink and default_value may be null.
   */
  public static class ContainerData {
    /**
     * Indices 0 to 2 are required, and indices 3 to 5 are optional (true), matching the nulls the
     * constructor accepts.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("label", "label", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList()),
      ResponseField.forString("deeplink", "deeplink", null, true, Collections.emptyList()),
      ResponseField.forString("default_value", "default_value", null, true, Collections.emptyList())
    };

    final String typename;

    final String label;

    final String type;

    final String value;

    final String deeplink;

    final String defaultValue;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ContainerData(String typename, String label, String type, String value,
        String deeplink, String defaultValue) {
      // label and type are checked after typename. value, deeplink and defaultValue are stored as
      // given, null included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.label = Utils.checkNotNull(label, "label == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.value = value;
      this.deeplink = deeplink;
      this.defaultValue = defaultValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all six strings in FIELDS order. The optional ones are written even when null.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], label);
          writer.writeString(FIELDS[2], type);
          writer.writeString(FIELDS[3], value);
          writer.writeString(FIELDS[4], deeplink);
          writer.writeString(FIELDS[5], defaultValue);
        }
      };
    }

    /**
     * Each getter returns the stored field. getValue, getDeeplink and getDefaultValue may return
     * null.
     */
    public String getType() {
      return type;
    }

    public String getValue() {
      return value;
    }

    public String getLabel() {
      return label;
    }

    public String getDeeplink() {
      return deeplink;
    }

    public String getDefaultValue() {
      return defaultValue;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Data1{", not the class name, and prints null optional fields as
        // "null".
        cachedString = "Data1{"
            + "__typename=" + typename + ", "
            + "label=" + label + ", "
            + "type=" + type + ", "
            + "value=" + value + ", "
            + "deeplink=" + deeplink + ", "
            + "default_value=" + defaultValue
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContainerData) {
        ContainerData that = (ContainerData) o;
        // The required strings are compared directly and the optional ones null-safely. instanceof
        // ContainerData means a WidgetData with the same values is never equal to this.
        return (this.typename.equals(that.typename))
            && (this.label.equals(that.label))
            && (this.type.equals(that.type))
            && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
            && ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink))
            && ((this.defaultValue == null) ? (that.defaultValue == null) : this.defaultValue.equals(that.defaultValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Six fold steps in FIELDS order. The three optional fields add 0 when null before the
        // next multiply.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= label.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (deeplink == null) ? 0 : deeplink.hashCode();
        h *= 1000003;
        h ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ContainerDataMapper implements ResponseFieldMapper<ContainerData> {

      @Override
      public ContainerData map(ResponseReader reader) {
        // Reads all six strings by index. The constructor then rejects a missing typename, label
        // or type.
        final String typename = reader.readString(FIELDS[0]);
        final String label = reader.readString(FIELDS[1]);
        final String type = reader.readString(FIELDS[2]);
        final String value = reader.readString(FIELDS[3]);
        final String deeplink = reader.readString(FIELDS[4]);
        final String defaultValue = reader.readString(FIELDS[5]);
        return new ContainerData(typename, label, type, value, deeplink, defaultValue);
      }
    }
  }

  /**
   * Item of a PageContainer's widgets list. typename and widget_type are required, and the data
   * list and deeplink are optional.
   */
  public static class Widget {
    /**
     * The data list sits at index 2 and deeplink at index 3. WidgetMapper and the marshaller both
     * follow this order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("widget_type", "widget_type", null, false, Collections.emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.emptyList()),
      ResponseField.forString("deeplink", "deeplink", null, true, Collections.emptyList())
    };

    final String typename;

    final String widgetType;

    final List<WidgetData> data;

    final String deeplink;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Widget(String typename, String widgetType, List<WidgetData> data, String deeplink) {
      // Checked in order typename, then widgetType. The data list is stored as the same reference
      // passed in.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.widgetType = Utils.checkNotNull(widgetType, "widget_type == null");
      this.data = data;
      this.deeplink = deeplink;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The two required strings are written first, then the list, then deeplink, in FIELDS
          // order.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], widgetType);
          // As with the container lists, data must hold no null elements, since marshaller() is called on
          // each.
          writer.writeList(FIELDS[2], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (WidgetData data : (List<WidgetData>) list) {
                listItemWriter.writeObject(data.marshaller());
              }
            }
          });
          // deeplink may be null and is written as such.
          writer.writeString(FIELDS[3], deeplink);
        }
      };
    }

    public String getWidgetType() {
      return widgetType;
    }

    /**
     * Returns the stored list reference itself, or null when the response had no data list.
     */
    public List<WidgetData> getData() {
      return data;
    }

    public String getDeeplink() {
      return deeplink;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Widget{" and embeds each WidgetData's toString. It is fixed after
        // the first call.
        cachedString = "Widget{"
            + "__typename=" + typename + ", "
            + "widget_type=" + widgetType + ", "
            + "data=" + data + ", "
            + "deeplink=" + deeplink
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Widget) {
        Widget that = (Widget) o;
        // The required strings are compared directly. data and deeplink are compared null-safely,
        // and data is compared element by element.
        return (this.typename.equals(that.typename))
            && (this.widgetType.equals(that.widgetType))
            && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
            && ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Four fold steps in FIELDS order. A null data list or deeplink adds 0.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= widgetType.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (deeplink == null) ? 0 : deeplink.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class WidgetMapper implements ResponseFieldMapper<Widget> {
      /**
       * Built once per WidgetMapper, which PageContainerMapper in turn builds once, so all widgets
       * share it.
       */
      final WidgetData.WidgetDataMapper widgetDataFieldMapper = new WidgetData.WidgetDataMapper() ;

      @Override
      public Widget map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String widgetType = reader.readString(FIELDS[1]);
        // Each element of the data list is read as an object and mapped by the shared
        // WidgetDataMapper.
        final List<WidgetData> data = reader.readList(FIELDS[2], new ResponseReader.ListReader<WidgetData>() {
          @Override
          public WidgetData read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<WidgetData>() {
              @Override
              public WidgetData read(ResponseReader reader) {
                return widgetDataFieldMapper.map(reader);
              }
            });
          }
        });
        final String deeplink = reader.readString(FIELDS[3]);
        // Fails in the constructor if __typename or widget_type is missing. data and deeplink pass
        // through unchecked.
        return new Widget(typename, widgetType, data, deeplink);
      }
    }
  }

  /**
   * One entry of a container's rules list. All five fields, values included, are single strings
   * passed through Utils.checkNotNull; values is not split into parts here. No accessors exist besides the
   * marshaller().
   */
  public static class Rule {
    /**
     * All five entries are marked non-optional, matching the five checkNotNull calls in the
     * constructor.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("operator", "operator", null, false, Collections.emptyList()),
      ResponseField.forString("values", "values", null, false, Collections.emptyList()),
      ResponseField.forString("key", "key", null, false, Collections.emptyList())
    };

    final String typename;

    final String type;

    final String operator;

    final String values;

    final String key;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Rule(String typename, String type, String operator, String values, String key) {
      // Checked in order typename, type, operator, values, key. The first null stops construction.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.operator = Utils.checkNotNull(operator, "operator == null");
      this.values = Utils.checkNotNull(values, "values == null");
      this.key = Utils.checkNotNull(key, "key == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the five strings in FIELDS order. None can be null after construction.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], type);
          writer.writeString(FIELDS[2], operator);
          writer.writeString(FIELDS[3], values);
          writer.writeString(FIELDS[4], key);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Rule{" and is cached on the first call. It is the only way to see
        // these fields outside the package besides the marshaller.
        cachedString = "Rule{"
            + "__typename=" + typename + ", "
            + "type=" + type + ", "
            + "operator=" + operator + ", "
            + "values=" + values + ", "
            + "key=" + key
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rule) {
        Rule that = (Rule) o;
        // Plain equals on all five strings, with no null guards, since the constructor rejects
        // null.
        return (this.typename.equals(that.typename))
            && (this.type.equals(that.type))
            && (this.operator.equals(that.operator))
            && (this.values.equals(that.values))
            && (this.key.equals(that.key));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Five fold steps with no null branches, in the same order as FIELDS.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= operator.hashCode();
        h *= 1000003;
        h ^= values.hashCode();
        h *= 1000003;
        h ^= key.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class RuleMapper implements ResponseFieldMapper<Rule> {

      @Override
      public Rule map(ResponseReader reader) {
        // Reads the five strings by index. A missing one fails in the Rule constructor with that
        // field's message.
        final String typename = reader.readString(FIELDS[0]);
        final String type = reader.readString(FIELDS[1]);
        final String operator = reader.readString(FIELDS[2]);
        final String values = reader.readString(FIELDS[3]);
        final String key = reader.readString(FIELDS[4]);
        return new Rule(typename, type, operator, values, key);
      }
    }
  }

  /**
   * Entry in a Widget's data list, with the same fields and accessors as ContainerData.
   */
  public static class WidgetData {
    /**
     * Same layout as ContainerData.FIELDS: indices 0 to 2 required and 3 to 5 optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("label", "label", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList()),
      ResponseField.forString("deeplink", "deeplink", null, true, Collections.emptyList()),
      ResponseField.forString("default_value", "default_value", null, true, Collections.emptyList())
    };

    final String typename;

    final String label;

    final String type;

    final String value;

    final String deeplink;

    final String defaultValue;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public WidgetData(String typename, String label, String type, String value, String deeplink,
        String defaultValue) {
      // Same checks as ContainerData: typename, label and type must be non-null, while the other
      // three may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.label = Utils.checkNotNull(label, "label == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.value = value;
      this.deeplink = deeplink;
      this.defaultValue = defaultValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the six strings in FIELDS order, nulls included.
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], label);
          writer.writeString(FIELDS[2], type);
          writer.writeString(FIELDS[3], value);
          writer.writeString(FIELDS[4], deeplink);
          writer.writeString(FIELDS[5], defaultValue);
        }
      };
    }

    /**
     * The getters return the stored fields. The three optional ones may return null.
     */
    public String getType() {
      return type;
    }

    public String getValue() {
      return value;
    }

    public String getLabel() {
      return label;
    }

    public String getDeeplink() {
      return deeplink;
    }

    public String getDefaultValue() {
      return defaultValue;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The text starts with "Data2{", the same word as the root class name, while the root
        // Data2 prints "Data{". It is cached on the first call.
        cachedString = "Data2{"
            + "__typename=" + typename + ", "
            + "label=" + label + ", "
            + "type=" + type + ", "
            + "value=" + value + ", "
            + "deeplink=" + deeplink + ", "
            + "default_value=" + defaultValue
            + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WidgetData) {
        WidgetData that = (WidgetData) o;
        // instanceof WidgetData means a ContainerData holding the same six values is not equal to
        // this. The optional fields are compared null-safely.
        return (this.typename.equals(that.typename))
            && (this.label.equals(that.label))
            && (this.type.equals(that.type))
            && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
            && ((this.deeplink == null) ? (that.deeplink == null) : this.deeplink.equals(that.deeplink))
            && ((this.defaultValue == null) ? (that.defaultValue == null) : this.defaultValue.equals(that.defaultValue));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same six-step fold as ContainerData, so a WidgetData and a ContainerData with equal
        // fields have equal hash codes but are still not equal.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= label.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (deeplink == null) ? 0 : deeplink.hashCode();
        h *= 1000003;
        h ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class WidgetDataMapper implements ResponseFieldMapper<WidgetData> {

      @Override
      public WidgetData map(ResponseReader reader) {
        // Reads the six strings by FIELDS index. The constructor then rejects a missing typename,
        // label or type.
        final String typename = reader.readString(FIELDS[0]);
        final String label = reader.readString(FIELDS[1]);
        final String type = reader.readString(FIELDS[2]);
        final String value = reader.readString(FIELDS[3]);
        final String deeplink = reader.readString(FIELDS[4]);
        final String defaultValue = reader.readString(FIELDS[5]);
        return new WidgetData(typename, label, type, value, deeplink, defaultValue);
      }
    }
  }
}
