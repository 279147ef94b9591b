/*
 * Plain data holder for an audio item: a URL, an int status, and a need flag, each with a getter
 * and a setter.
 */
package cn.belrovio.database;

public class AudioBean {
   /**
    * START and STOP are not final, so any code can reassign them.
    */
   public static int START = 1;
   public static int STOP = 0;
   public int status;
   public String url;
   public boolean isNeed;

   public int getStatus() {
      return this.status;
   }

   public String getUrl() {
      return this.url;
   }

   public boolean isNeed() {
      return this.isNeed;
   }

   public void setNeed(boolean isNeed) {
      this.isNeed = isNeed;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public void setUrl(String url) {
      this.url = url;
   }
}
