/*
 * Decides whether a feed feature is on for a given service name, using a global flag and an
 * optional list of service substrings.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class IdealMediaConfig {
   boolean feed_enabled = false;
   ArrayList<String> feed_enabled_services = new ArrayList<>();
   public boolean isIdealMediaEnabled(String service) {
       if (service == null || service.isEmpty() || feed_enabled == false) {
           return false;
       }
       // When the flag is on, a null or empty list lets every non-empty service qualify.
       if (feed_enabled_services == null || feed_enabled_services.isEmpty()) {
           return true;
       } else {
           for (String enabledService : feed_enabled_services) {
               // Matches by substring, so an entry "news" also admits a service named
               // "sportsnews".
               if (service.contains(enabledService)) {
                   return true;
               }
           }
           return false;
       }
   }
}
