package bus.suining.systech.com.gj.Model.Bean;

/**
 * 地点搜索历史（以 JSON 数组保存在 poi_search_history 中）
 */
public class HistorySearchBean {
    public String name;
}
