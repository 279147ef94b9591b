/*
 * Declares the operations a database helper must offer. Table-level calls take table names, SQL
 * fragments and ContentValues and return Cursors or counts. Model-level calls take a class or an
 * object and return typed lists or single instances. How these map to storage is left to each
 * implementation.
 */
package cn.belrovio.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Collection;
import java.util.List;

public interface IOpenHelper {
   /**
    * This interface constant gives every implementation the same database name.
    */
   String DATABASE_NAME = "ghost_club";

   void clear(Class modelClass);

   int del(String table, int id);

   int delete(String table, String whereClause, String[] whereArgs);

   void delete(Object model);

   void deleteAll(Collection models);

   long insert(String table, ContentValues values);

   Cursor query(String table, String selection, String[] selectionArgs, int limit);

   Cursor query(String table, String[] columns);

   Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

   <T> List<T> queryAll(Class<T> modelClass);

   <T> List<T> queryAll(Class<T> modelClass, String condition);

   <T> List<T> queryAll(Class<T> modelClass, String condition, int limit);

   <T> T queryById(Class<T> modelClass, Object id);

   Cursor rawQuery(String sql);

   Cursor rawQueryArgs(String sql, String[] args);

   /**
    * save and saveAll are marked deprecated, so compilers warn callers who use them.
    */
   @Deprecated
   void save(Object model);

   @Deprecated
   void saveAll(Collection models);

   /**
    * This update overload takes no where clause.
    */
   int update(String table, ContentValues values);

   int update(String table, ContentValues values, String whereClause, String[] whereArgs);
}
