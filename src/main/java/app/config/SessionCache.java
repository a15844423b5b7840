/*
 * Keeps one lazily created shared SessionCache that holds a session id string, which starts out
 * empty.
 */
package app.config;

public class SessionCache {

   public static SessionCache instance;
      public String sessionId = "";


   public static SessionCache getInstance() {
      if (instance == null) {
         instance = new SessionCache();
      }
      return instance;
   }
}
