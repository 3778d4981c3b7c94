/*
 * Boots the whole application once for the specification and closes its context afterwards, so
 * every feature shares one database. The features check that the table starts empty, that saving
 * fills defaults and refuses an event without a message, and how priority values map to names.
 */
package gorm.tools.eventlog

import grails.util.Holders
import groovy.sql.Sql
import spock.lang.Specification
import spock.lang.Unroll

class EventLogSpec extends Specification {

    void setupSpec() {
        // Port 0 lets the server pick a free port, which is why the port check expects only a
        // value above zero.
        Application.main('--server.port=0')
    }

    void cleanupSpec() {
        Holders.grailsApplication.mainContext.close()
    }

    void "the app starts with a web server and EventLog mapped to its table"() {
        expect:
        Holders.grailsApplication.mainContext.webServer.port > 0
        new Sql(Holders.grailsApplication.mainContext.getBean('dataSource')).firstRow('select count(*) n from EventLog').n == 0
    }

    void "saving stores an event with defaults, and one without a message is refused"() {
        when:
        EventLog saved = EventLog.withTransaction { new EventLog(message: 'started').save(flush: true) }
        EventLog blank = new EventLog()

        then:
        saved.toString() == 'started'
        // A fresh session reloads the row, so the defaults are checked as stored rather than on
        // the cached instance.
        with(EventLog.withNewSession { EventLog.get(saved.id) }) {
            createdDate
            priority == EventLog.ERROR_INT
            isPrimaryJob == false
        }
        // A failed validation makes save return null and leaves a field error on message.
        !EventLog.withTransaction { blank.save() }
        blank.errors.getFieldError('message')
        EventLog.withNewSession { EventLog.count() } == 1
    }

    @Unroll
    void "priority #priority is named #name"() {
        expect:
        new EventLog(priority: priority).priorityName == name

        where:
        priority           | name
        EventLog.FATAL_INT | 'fatal'
        EventLog.ERROR_INT | 'error'
        EventLog.WARN_INT  | 'warning'
        EventLog.INFO_INT  | 'info'
        EventLog.DEBUG_INT | 'debug'
        // The table expects no name both for an unlisted value and for null.
        25000              | null
        null               | null
    }
}
