/*
 * Maps goods-type names to single-digit codes "0" to "6" and back. Each direction compares exact
 * strings in a fixed chain, and anything not listed falls through to the last case.
 */
package bus.suining.systech.com.gj.util;

/**
 * 物品类型转换
 */
public class GoodsTypeUtil {
    /**
     * 物品类型转为物品类型代码
     * @param goodsType 物品类型
     * @return 物品类型代码
     */
    public static String toGoodsTypeCode(String goodsType){
        // Null or empty gives "". Any unlisted name, "其他" included, maps to "6", so "其他"
        // round-trips through toGoodsTypeName.
        if(StringUtil.isEmpty(goodsType)){
            return "";
        }
        if("电子产品".equals(goodsType)){
            return "0";
        } else if("卡类物品".equals(goodsType)){
            return "1";
        } else if("生活用品".equals(goodsType)){
            return "2";
        } else if("办公用品".equals(goodsType)){
            return "3";
        } else if("钱包/银行卡/支票簿".equals(goodsType)){
            return "4";
        } else if("证件类".equals(goodsType)){
            return "5";
        } else {
            return "6";
        }
    }

    /**
     * 物品类型代码转为物品类型
     * @param goodsTypeCode 物品类型代码
     * @return 物品类型
     */
    public static String toGoodsTypeName(String goodsTypeCode){
        // Null or empty gives "". Any code outside "0"–"5", such as "9", becomes "其他", whose code
        // is "6".
        if(StringUtil.isEmpty(goodsTypeCode)){
            return "";
        }
        if("0".equals(goodsTypeCode)){
            return "电子产品";
        } else if("1".equals(goodsTypeCode)){
            return "卡类物品";
        } else if("2".equals(goodsTypeCode)){
            return "生活用品";
        } else if("3".equals(goodsTypeCode)){
            return "办公用品";
        } else if("4".equals(goodsTypeCode)){
            return "钱包/银行卡/支票簿";
        } else if("5".equals(goodsTypeCode)){
            return "证件类";
        } else {
            return "其他";
        }
    }
}
