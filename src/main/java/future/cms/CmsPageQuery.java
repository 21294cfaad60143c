package future.cms;

import f.c.a.j.l_2;
import f.c.a.j.m_2;
import f.c.a.j.o_2;
import f.c.a.j.q_2;
import f.c.a.j.s.n_2;
import f.c.a.j.s.p_2;
import f.c.a.j.s.r_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request and response binding for the CMSQuery operation. The data type and the type handed to
 * callers are both Data2, and the variables come only from the three constructor strings.
 */
public final class CmsPageQuery implements m_2<CmsPageQuery.Data2, CmsPageQuery.Data2, CmsPageQuery.CmsVariables> {
  /**
   * The variable names, the literal arguments client: android and cache: FullCache, and the
   * selected fields must stay in step with CmsVariables, the argument map built in Data2's static
   * block, and every FIELDS array below. Each selection set asks for __typename first, matching
   * FIELDS[0] in every nested type.
   */
  public static final String QUERY_DOCUMENT = f.c.a.j.s.k_2
      .a("query CMSQuery($page_master_id: String!, $portal_id: String!, $store_scode: String!) {\n"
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
   * Single shared instance; name() must keep returning the same string as the operation name in
   * QUERY_DOCUMENT.
   */
  public static final l_2 OPERATION = new l_2() {
    @Override
    public String name() {
      return "CMSQuery";
    }
  };

  private final CmsVariables variables;

  /**
   * Each id goes through r_2.a with its own "... == null" message before CmsVariables is built.
   * The values are stored as given, with no trimming or other normalisation.
   */
  public CmsPageQuery(String page_master_id, String portal_id, String store_scode) {
    r_2.a(page_master_id, "page_master_id == null");
    r_2.a(portal_id, "portal_id == null");
    r_2.a(store_scode, "store_scode == null");
    variables = new CmsVariables(page_master_id, portal_id, store_scode);
  }

  /**
   * Fixed 64-character hex constant. Nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text leaves this value unchanged.
   */
  @Override
  public String a() {
    return "6d971de0d641c489b7370697e60d00371286e804cf767b1853e32f3650ab4a50";
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity: the raw result type and the returned type are both Data2, so there is nothing to
   * unwrap.
   */
  @Override
  public Data2 a(Data2 data) {
    return data;
  }

  /**
   * Delegates to h_2 with this operation; both flags and the scalar adapters pass through
   * unchanged.
   */
  @Override
  public m.i_2 a(boolean autoPersistQueries, boolean withQueryDocument,
      q_2 scalarTypeAdapters) {
    return f.c.a.j.s.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A new mapper on every call; each one creates and owns its own nested mappers.
   */
  @Override
  public f.c.a.j.s.m_2<Data2> b() {
    return new Data2.DataMapper();
  }

  @Override
  public l_2 name() {
    return OPERATION;
  }

  @Override
  public CmsVariables d() {
    return variables;
  }

  /**
   * Holds the three values twice: as fields for the writer in a() and in valueMap for b(). Both
   * are filled once in the constructor and never change afterwards.
   */
  public static final class CmsVariables extends f.c.a.j.k_2.c {
    private final String page_master_id;

    private final String portal_id;

    private final String store_scode;

    /**
     * LinkedHashMap keeps insertion order, so b() lists page_master_id, portal_id, store_scode in
     * the same order as the query header and as a() writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; within this file only the CmsPageQuery constructor creates one, after its
     * r_2.a calls.
     */
    CmsVariables(String page_master_id, String portal_id, String store_scode) {
      this.page_master_id = page_master_id;
      this.portal_id = portal_id;
      this.store_scode = store_scode;
      this.valueMap.put("page_master_id", page_master_id);
      this.valueMap.put("portal_id", portal_id);
      this.valueMap.put("store_scode", store_scode);
    }

    /**
     * Writes the variables in document order. The callback reads final fields, so every call
     * writes the same values.
     */
    @Override
    public f.c.a.j.s.f_2 a() {
      return new f.c.a.j.s.f_2() {
        @Override
        public void a(f.c.a.j.s.g_2 writer) throws IOException {
          writer.a("page_master_id", page_master_id);
          writer.a("portal_id", portal_id);
          writer.a("store_scode", store_scode);
        }
      };
    }

    /**
     * A read-only view over valueMap rather than a copy; callers cannot put or remove entries
     * through it.
     */
    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response, holding the single pageForClient field. A null pageForClient is kept as
   * null; equals treats two nulls as equal and hashCode folds null in as 0.
   */
  public static class Data2 implements f.c.a.j.k_2.b {
    static final o_2[] FIELDS;

    // Arguments of pageForClient: page_master_id and queryInput are bound to the query variables
    static {
      o_2[] fields = new o_2[1];
      // arguments gets four entries (page_master_id, client, cache, queryInput) and queryInput
      // gets two; the integer passed to each q_2 constructor equals the number of entries then put
      // in.
      f.c.a.j.s.q_2 arguments = new f.c.a.j.s.q_2<>(4);
      f.c.a.j.s.q_2 pageMasterIdVariable = new f.c.a.j.s.q_2<>(2);
      pageMasterIdVariable.a("kind", "Variable");
      pageMasterIdVariable.a("variableName", "page_master_id");
      arguments.a("page_master_id", pageMasterIdVariable.a());
      // client and cache are plain strings, not variable bindings, and repeat what QUERY_DOCUMENT
      // spells out literally; changing one means changing the other.
      arguments.a("client", "android");
      arguments.a("cache", "FullCache");
      f.c.a.j.s.q_2 queryInput = new f.c.a.j.s.q_2<>(2);
      f.c.a.j.s.q_2 portalIdVariable = new f.c.a.j.s.q_2<>(2);
      portalIdVariable.a("kind", "Variable");
      portalIdVariable.a("variableName", "portal_id");
      queryInput.a("portal_id", portalIdVariable.a());
      f.c.a.j.s.q_2 storeScodeVariable = new f.c.a.j.s.q_2<>(2);
      storeScodeVariable.a("kind", "Variable");
      storeScodeVariable.a("variableName", "store_scode");
      queryInput.a("store_scode", storeScodeVariable.a());
      arguments.a("queryInput", queryInput.a());
      // In every FIELDS array the fourth argument is true exactly where the matching constructor
      // stores the value without an r_2.a call, and false where it makes one. pageForClient is of
      // the first kind.
      fields[0] = o_2.b("pageForClient", "pageForClient", arguments.a(), true, Collections.emptyList());
      FIELDS = fields;
    }

    final PageForClient pageForClient;

    /**
     * toString and hashCode results are cached in volatile fields. Two threads may both compute a
     * result, but the fields read are final, so both store the same value.
     */
    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value and cannot mean "not yet
     * computed".
     */
    private transient volatile boolean hashCodeComputed;

    public Data2(PageForClient pageForClient) {
      this.pageForClient = pageForClient;
    }

    /**
     * Writes the response back in FIELDS order; a null pageForClient is written as null rather
     * than skipped.
     */
    @Override
    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], pageForClient != null ? pageForClient.a() : null);
        }
      };
    }

    public PageForClient b() {
      return this.pageForClient;
    }

    @Override
    public String toString() {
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
      if (o instanceof Data2) {
        Data2 that = (Data2) o;
        return ((this.pageForClient == null) ? (that.pageForClient == null) : this.pageForClient.equals(that.pageForClient));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seed 1, then for each field multiply by 1000003 and xor in its hash. With a null
      // pageForClient: 1 * 1000003 ^ 0 = 1000003. Products wrap as ordinary int overflow, e.g.
      // 1000003 * 1000003 becomes -721379959.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (pageForClient == null) ? 0 : pageForClient.hashCode();
        cachedHashCode = h;
        // The hash is stored before the flag is set. With both fields volatile, a thread that sees
        // the flag true also sees the hash; swapping these two lines would let another thread
        // return 0.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Creates its PageForClient mapper once and reuses it for the one field it reads.
     */
    public static final class DataMapper implements f.c.a.j.s.m_2<Data2> {
      final PageForClient.PageForClientMapper pageForClientFieldMapper = new PageForClient.PageForClientMapper() ;

      @Override
      public Data2 a(f.c.a.j.s.o_2 reader) {
        final PageForClient pageForClient = reader.a(FIELDS[0], new f.c.a.j.s.o_2.c<PageForClient>() {
          @Override
          public PageForClient a(f.c.a.j.s.o_2 reader) {
            return pageForClientFieldMapper.a(reader);
          }
        });
        return new Data2(pageForClient);
      }
    }
  }

  /**
   * The page as returned: metadata plus the ordered list of containers. Only typename passes
   * through r_2.a; page_meta and page_container may be null.
   */
  public static class PageForClient {
    /**
     * Index order here must match the writer in a() and the reads in PageForClientMapper, which
     * both address fields by position.
     */
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.b("page_meta", "page_meta", null, true, Collections.emptyList()),
      o_2.a("page_container", "page_container", null, true, Collections.emptyList())
    };

    final String typename;

    final PageMeta pageMeta;

    final List<PageContainer> pageContainer;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageForClient(String typename, PageMeta pageMeta, List<PageContainer> pageContainer) {
      // equals and hashCode call typename.equals and typename.hashCode without a null check; a
      // null typename reaching them would throw NullPointerException.
      this.typename = r_2.a(typename, "__typename == null");
      this.pageMeta = pageMeta;
      // The list reference is kept as given. Later changes to it show up in b() and equals, but
      // not in a toString or hashCode result already cached.
      this.pageContainer = pageContainer;
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], pageMeta != null ? pageMeta.a() : null);
          // Every element must be non-null, since the loop calls g() on each item.
          writer.a(FIELDS[2], pageContainer, new p_2.b() {
            @Override
            public void a(List list, p_2.a listItemWriter) {
              for (PageContainer item2 : (List<PageContainer>) list) {
                listItemWriter.a(item2.g());
              }
            }
          });
        }
      };
    }

    public List<PageContainer> b() {
      return pageContainer;
    }

    @Override
    public String toString() {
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
        // Lists compare with List.equals, so order matters: the same containers in another order
        // are not equal.
        return (this.typename.equals(that.typename))
            && ((this.pageMeta == null) ? (that.pageMeta == null) : this.pageMeta.equals(that.pageMeta))
            && ((this.pageContainer == null) ? (that.pageContainer == null) : this.pageContainer.equals(that.pageContainer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // A null list contributes 0 while an empty list contributes 1, which is List.hashCode of
        // no elements. The two therefore hash differently, just as equals tells them apart.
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

    public static final class PageForClientMapper implements f.c.a.j.s.m_2<PageForClient> {
      final PageMeta.PageMetaMapper pageMetaFieldMapper = new PageMeta.PageMetaMapper() ;

      final PageContainer.PageContainerMapper pageContainerFieldMapper = new PageContainer.PageContainerMapper() ;

      @Override
      public PageForClient a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final PageMeta pageMeta = reader.a(FIELDS[1], new f.c.a.j.s.o_2.c<PageMeta>() {
          @Override
          public PageMeta a(f.c.a.j.s.o_2 reader) {
            return pageMetaFieldMapper.a(reader);
          }
        });
        // page_container is read as a list whose items are each read as a nested object and built
        // by pageContainerFieldMapper.
        final List<PageContainer> pageContainer = reader.a(FIELDS[2], new f.c.a.j.s.o_2.b<PageContainer>() {
          @Override
          public PageContainer a(f.c.a.j.s.o_2.a reader) {
            return reader.a(new f.c.a.j.s.o_2.c<PageContainer>() {
              @Override
              public PageContainer a(f.c.a.j.s.o_2 reader) {
                return pageContainerFieldMapper.a(reader);
              }
            });
          }
        });
        return new PageForClient(typename, pageMeta, pageContainer);
      }
    }
  }

  /**
   * SEO metadata of the page. Only typename passes through r_2.a; seo_title, seo_desc and keywords
   * may each be null and are written, compared and hashed null-safely.
   */
  public static class PageMeta {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("seo_title", "seo_title", null, true, Collections.emptyList()),
      o_2.c("seo_desc", "seo_desc", null, true, Collections.emptyList()),
      o_2.c("keywords", "keywords", null, true, Collections.emptyList())
    };

    final String typename;

    final String seoTitle;

    final String seoDesc;

    final String keywords;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PageMeta(String typename, String seoTitle, String seoDesc, String keywords) {
      this.typename = r_2.a(typename, "__typename == null");
      this.seoTitle = seoTitle;
      this.seoDesc = seoDesc;
      this.keywords = keywords;
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], seoTitle);
          writer.a(FIELDS[2], seoDesc);
          writer.a(FIELDS[3], keywords);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The label follows the field name page_meta, not the class name.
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

    public static final class PageMetaMapper implements f.c.a.j.s.m_2<PageMeta> {

      @Override
      public PageMeta a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String seoTitle = reader.a(FIELDS[1]);
        final String seoDesc = reader.a(FIELDS[2]);
        final String keywords = reader.a(FIELDS[3]);
        return new PageMeta(typename, seoTitle, seoDesc, keywords);
      }
    }
  }

  /**
   * One container of the page. The five strings up to widget_type pass through r_2.a; deeplink and
   * the four lists are stored as given and may be null. Neither rules nor typename has an
   * accessor.
   */
  public static class PageContainer {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("container_type", "container_type", null, false, Collections.emptyList()),
      o_2.c("datasource_id", "datasource_id", null, false, Collections.emptyList()),
      o_2.c("datasource_data", "datasource_data", null, false, Collections.emptyList()),
      o_2.c("widget_type", "widget_type", null, false, Collections.emptyList()),
      o_2.a("constraints", "constraints", null, true, Collections.emptyList()),
      o_2.a("data", "data", null, true, Collections.emptyList()),
      o_2.a("widgets", "widgets", null, true, Collections.emptyList()),
      o_2.c("deeplink", "deeplink", null, true, Collections.emptyList()),
      o_2.a("rules", "rules", null, true, Collections.emptyList())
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
      this.typename = r_2.a(typename, "__typename == null");
      this.containerType = r_2.a(containerType, "container_type == null");
      this.datasourceId = r_2.a(datasourceId, "datasource_id == null");
      this.datasourceData = r_2.a(datasourceData, "datasource_data == null");
      this.widgetType = r_2.a(widgetType, "widget_type == null");
      this.constraints = constraints;
      this.data = data;
      this.widgets = widgets;
      this.deeplink = deeplink;
      this.rules = rules;
    }

    /**
     * Writes all ten FIELDS in index order. No list may hold a null element, since each loop calls
     * the element's marshaller method on every entry.
     */
    public n_2 g() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], containerType);
          writer.a(FIELDS[2], datasourceId);
          writer.a(FIELDS[3], datasourceData);
          writer.a(FIELDS[4], widgetType);
          writer.a(FIELDS[5], constraints, new p_2.b() {
            @Override
            public void a(List list, p_2.a listItemWriter) {
              for (Constraint constraint : (List<Constraint>) list) {
                listItemWriter.a(constraint.b());
              }
            }
          });
          writer.a(FIELDS[6], data, new p_2.b() {
            @Override
            public void a(List list, p_2.a listItemWriter) {
              for (ContainerData data : (List<ContainerData>) list) {
                listItemWriter.a(data.d());
              }
            }
          });
          writer.a(FIELDS[7], widgets, new p_2.b() {
            @Override
            public void a(List list, p_2.a listItemWriter) {
              for (Widget widgets : (List<Widget>) list) {
                listItemWriter.a(widgets.c());
              }
            }
          });
          writer.a(FIELDS[8], deeplink);
          writer.a(FIELDS[9], rules, new p_2.b() {
            @Override
            public void a(List list, p_2.a listItemWriter) {
              for (Rule rules : (List<Rule>) list) {
                listItemWriter.a(rules.a());
              }
            }
          });
        }
      };
    }

    /**
     * Accessors are single letters: a=constraints, b=container_type, c=data, d=datasource_data,
     * e=datasource_id, f=deeplink, h=widget_type, i=widgets. g() is the marshaller above.
     */
    public List<Constraint> a() {
      return constraints;
    }

    public String b() {
      return containerType;
    }

    public List<ContainerData> c() {
      return data;
    }

    public String d() {
      return datasourceData;
    }

    public String e() {
      return datasourceId;
    }

    public String h() {
      return widgetType;
    }

    public List<Widget> i() {
      return widgets;
    }

    public String f() {
      return deeplink;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // Printed as "Page_container", after the field name.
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
        // Required fields compare with a direct equals. For optional ones two nulls are equal, and
        // a null list never equals an empty one.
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
        // Ten steps in FIELDS order; reordering them changes every hash without changing equals.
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

    /**
     * One mapper per nested list type, each reused for every element of its list.
     */
    public static final class PageContainerMapper implements f.c.a.j.s.m_2<PageContainer> {
      final Constraint.ConstraintMapper constraintFieldMapper = new Constraint.ConstraintMapper() ;

      final ContainerData.ContainerDataMapper containerDataFieldMapper = new ContainerData.ContainerDataMapper() ;

      final Widget.WidgetMapper widgetFieldMapper = new Widget.WidgetMapper() ;

      final Rule.RuleMapper ruleFieldMapper = new Rule.RuleMapper() ;

      @Override
      public PageContainer a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String containerType = reader.a(FIELDS[1]);
        final String datasourceId = reader.a(FIELDS[2]);
        final String datasourceData = reader.a(FIELDS[3]);
        final String widgetType = reader.a(FIELDS[4]);
        // Each list item is read as a nested object and built by the matching field mapper; data,
        // widgets and rules below follow the same pattern.
        final List<Constraint> constraints = reader.a(FIELDS[5], new f.c.a.j.s.o_2.b<Constraint>() {
          @Override
          public Constraint a(f.c.a.j.s.o_2.a reader) {
            return reader.a(new f.c.a.j.s.o_2.c<Constraint>() {
              @Override
              public Constraint a(f.c.a.j.s.o_2 reader) {
                return constraintFieldMapper.a(reader);
              }
            });
          }
        });
        final List<ContainerData> data = reader.a(FIELDS[6], new f.c.a.j.s.o_2.b<ContainerData>() {
          @Override
          public ContainerData a(f.c.a.j.s.o_2.a reader) {
            return reader.a(new f.c.a.j.s.o_2.c<ContainerData>() {
              @Override
              public ContainerData a(f.c.a.j.s.o_2 reader) {
                return containerDataFieldMapper.a(reader);
              }
            });
          }
        });
        final List<Widget> widgets = reader.a(FIELDS[7], new f.c.a.j.s.o_2.b<Widget>() {
          @Override
          public Widget a(f.c.a.j.s.o_2.a reader) {
            return reader.a(new f.c.a.j.s.o_2.c<Widget>() {
              @Override
              public Widget a(f.c.a.j.s.o_2 reader) {
                return widgetFieldMapper.a(reader);
              }
            });
          }
        });
        final String deeplink = reader.a(FIELDS[8]);
        final List<Rule> rules = reader.a(FIELDS[9], new f.c.a.j.s.o_2.b<Rule>() {
          @Override
          public Rule a(f.c.a.j.s.o_2.a reader) {
            return reader.a(new f.c.a.j.s.o_2.c<Rule>() {
              @Override
              public Rule a(f.c.a.j.s.o_2 reader) {
                return ruleFieldMapper.a(reader);
              }
            });
          }
        });
        return new PageContainer(typename, containerType, datasourceId, datasourceData, widgetType, constraints, data, widgets, deeplink, rules);
      }
    }
  }

  /**
   * Key/value pair in a container's constraints list. All three fields pass through r_2.a, and
   * equals and hashCode use them without null checks.
   */
  public static class Constraint {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("key", "key", null, false, Collections.emptyList()),
      o_2.c("value", "value", null, false, Collections.emptyList())
    };

    final String typename;

    final String key;

    final String value;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Constraint(String typename, String key, String value) {
      this.typename = r_2.a(typename, "__typename == null");
      this.key = r_2.a(key, "key == null");
      this.value = r_2.a(value, "value == null");
    }

    public n_2 b() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], key);
          writer.a(FIELDS[2], value);
        }
      };
    }

    /**
     * a() returns key and c() returns value; b() is the marshaller.
     */
    public String a() {
      return key;
    }

    public String c() {
      return value;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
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
        return (this.typename.equals(that.typename))
            && (this.key.equals(that.key))
            && (this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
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

    public static final class ConstraintMapper implements f.c.a.j.s.m_2<Constraint> {

      @Override
      public Constraint a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String key = reader.a(FIELDS[1]);
        final String value = reader.a(FIELDS[2]);
        return new Constraint(typename, key, value);
      }
    }
  }

  /**
   * Entry in a container's data list. Same FIELDS as WidgetData but a separate class, so a
   * ContainerData never equals a WidgetData holding the same values.
   */
  public static class ContainerData {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("label", "label", null, false, Collections.emptyList()),
      o_2.c("type", "type", null, false, Collections.emptyList()),
      o_2.c("value", "value", null, true, Collections.emptyList()),
      o_2.c("deeplink", "deeplink", null, true, Collections.emptyList()),
      o_2.c("default_value", "default_value", null, true, Collections.emptyList())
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
      this.typename = r_2.a(typename, "__typename == null");
      this.label = r_2.a(label, "label == null");
      this.type = r_2.a(type, "type == null");
      this.value = value;
      this.deeplink = deeplink;
      this.defaultValue = defaultValue;
    }

    public n_2 d() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], label);
          writer.a(FIELDS[2], type);
          writer.a(FIELDS[3], value);
          writer.a(FIELDS[4], deeplink);
          writer.a(FIELDS[5], defaultValue);
        }
      };
    }

    /**
     * Accessor letters: a=deeplink, b=default_value, c=label, e=type, f=value; d() is the
     * marshaller. WidgetData uses the same letters.
     */
    public String e() {
      return type;
    }

    public String f() {
      return value;
    }

    public String c() {
      return label;
    }

    public String a() {
      return deeplink;
    }

    public String b() {
      return defaultValue;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // Printed as "Data1", so log output does not show the class name ContainerData.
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

    public static final class ContainerDataMapper implements f.c.a.j.s.m_2<ContainerData> {

      @Override
      public ContainerData a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String label = reader.a(FIELDS[1]);
        final String type = reader.a(FIELDS[2]);
        final String value = reader.a(FIELDS[3]);
        final String deeplink = reader.a(FIELDS[4]);
        final String defaultValue = reader.a(FIELDS[5]);
        return new ContainerData(typename, label, type, value, deeplink, defaultValue);
      }
    }
  }

  /**
   * Entry in a container's widgets list, with its own optional list of WidgetData and an optional
   * deeplink.
   */
  public static class Widget {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("widget_type", "widget_type", null, false, Collections.emptyList()),
      o_2.a("data", "data", null, true, Collections.emptyList()),
      o_2.c("deeplink", "deeplink", null, true, Collections.emptyList())
    };

    final String typename;

    final String widgetType;

    final List<WidgetData> data;

    final String deeplink;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Widget(String typename, String widgetType, List<WidgetData> data, String deeplink) {
      this.typename = r_2.a(typename, "__typename == null");
      this.widgetType = r_2.a(widgetType, "widget_type == null");
      this.data = data;
      this.deeplink = deeplink;
    }

    public n_2 c() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], widgetType);
          // As with the container lists, data must hold no null elements, since d() is called on
          // each.
          writer.a(FIELDS[2], data, new p_2.b() {
            @Override
            public void a(List list, p_2.a listItemWriter) {
              for (WidgetData data : (List<WidgetData>) list) {
                listItemWriter.a(data.d());
              }
            }
          });
          writer.a(FIELDS[3], deeplink);
        }
      };
    }

    /**
     * d()=widget_type, a()=data, b()=deeplink; c() is the marshaller.
     */
    public String d() {
      return widgetType;
    }

    public List<WidgetData> a() {
      return data;
    }

    public String b() {
      return deeplink;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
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

    public static final class WidgetMapper implements f.c.a.j.s.m_2<Widget> {
      final WidgetData.WidgetDataMapper widgetDataFieldMapper = new WidgetData.WidgetDataMapper() ;

      @Override
      public Widget a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String widgetType = reader.a(FIELDS[1]);
        final List<WidgetData> data = reader.a(FIELDS[2], new f.c.a.j.s.o_2.b<WidgetData>() {
          @Override
          public WidgetData a(f.c.a.j.s.o_2.a reader) {
            return reader.a(new f.c.a.j.s.o_2.c<WidgetData>() {
              @Override
              public WidgetData a(f.c.a.j.s.o_2 reader) {
                return widgetDataFieldMapper.a(reader);
              }
            });
          }
        });
        final String deeplink = reader.a(FIELDS[3]);
        return new Widget(typename, widgetType, data, deeplink);
      }
    }
  }

  /**
   * One entry of a container's rules list. All five fields, values included, are single strings
   * passed through r_2.a; values is not split into parts here. No accessors exist besides the
   * marshaller a().
   */
  public static class Rule {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("type", "type", null, false, Collections.emptyList()),
      o_2.c("operator", "operator", null, false, Collections.emptyList()),
      o_2.c("values", "values", null, false, Collections.emptyList()),
      o_2.c("key", "key", null, false, Collections.emptyList())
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
      this.typename = r_2.a(typename, "__typename == null");
      this.type = r_2.a(type, "type == null");
      this.operator = r_2.a(operator, "operator == null");
      this.values = r_2.a(values, "values == null");
      this.key = r_2.a(key, "key == null");
    }

    public n_2 a() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], type);
          writer.a(FIELDS[2], operator);
          writer.a(FIELDS[3], values);
          writer.a(FIELDS[4], key);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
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

    public static final class RuleMapper implements f.c.a.j.s.m_2<Rule> {

      @Override
      public Rule a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String type = reader.a(FIELDS[1]);
        final String operator = reader.a(FIELDS[2]);
        final String values = reader.a(FIELDS[3]);
        final String key = reader.a(FIELDS[4]);
        return new Rule(typename, type, operator, values, key);
      }
    }
  }

  /**
   * Entry in a Widget's data list, with the same fields and accessor letters as ContainerData.
   */
  public static class WidgetData {
    static final o_2[] FIELDS = new o_2[] {
      o_2.c("__typename", "__typename", null, false, Collections.emptyList()),
      o_2.c("label", "label", null, false, Collections.emptyList()),
      o_2.c("type", "type", null, false, Collections.emptyList()),
      o_2.c("value", "value", null, true, Collections.emptyList()),
      o_2.c("deeplink", "deeplink", null, true, Collections.emptyList()),
      o_2.c("default_value", "default_value", null, true, Collections.emptyList())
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
      this.typename = r_2.a(typename, "__typename == null");
      this.label = r_2.a(label, "label == null");
      this.type = r_2.a(type, "type == null");
      this.value = value;
      this.deeplink = deeplink;
      this.defaultValue = defaultValue;
    }

    public n_2 d() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.a(FIELDS[0], typename);
          writer.a(FIELDS[1], label);
          writer.a(FIELDS[2], type);
          writer.a(FIELDS[3], value);
          writer.a(FIELDS[4], deeplink);
          writer.a(FIELDS[5], defaultValue);
        }
      };
    }

    public String e() {
      return type;
    }

    public String f() {
      return value;
    }

    public String c() {
      return label;
    }

    public String a() {
      return deeplink;
    }

    public String b() {
      return defaultValue;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // Printed as "Data2", the name of the root response class, whose own toString prints
        // "Data"; searching logs for Data2 finds these entries, not the root.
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

    public static final class WidgetDataMapper implements f.c.a.j.s.m_2<WidgetData> {

      @Override
      public WidgetData a(f.c.a.j.s.o_2 reader) {
        final String typename = reader.a(FIELDS[0]);
        final String label = reader.a(FIELDS[1]);
        final String type = reader.a(FIELDS[2]);
        final String value = reader.a(FIELDS[3]);
        final String deeplink = reader.a(FIELDS[4]);
        final String defaultValue = reader.a(FIELDS[5]);
        return new WidgetData(typename, label, type, value, deeplink, defaultValue);
      }
    }
  }
}
