/*
 * Wraps an array as a List view backed by that same array.
 */
package util.list;

import java.util.Arrays;
import java.util.List;

/**
 * 列表工具类
 */
public class ArrayUtils {

  /// 将数组转成集合    注意转成集合后不能进行删除和添加操作  只能进行修改操作
  public static <T> List<T> toList(T[] array) {
    return Arrays.asList(array);
  }
}
