/*
 * Stand-in for the data service lookup that the hibernate5 plugin 7.0.6 calls on its initializer and that
 * GORM 7.0.4, the newest served, lacks. The bean factory such services need is missing there too, so none
 * is handed to Spring; the datastore still serves them through getService.
 */
package org.grails.datastore.gorm.bootstrap

class DataServicesExtension {

    static Map<String, Class> loadDataServices(AbstractDatastoreInitializer self, String secondaryDatastore) {
        return [:]
    }
}
