/*
 * Persists log entries as a GORM entity with a numeric priority, a message and optional job,
 * control and link fields. Priority defaults to the error level and is turned into a name on
 * demand. The creation date is filled before validation, and again before insert if still missing.
 */
package gorm.tools.eventlog

import gorm.tools.repository.model.RepoEntity
import grails.gorm.annotation.Entity

@Entity
class EventLog implements RepoEntity<EventLog>, Serializable {

    /**
     * Levels are spaced 10000 apart, higher meaning more severe; getPriorityName matches only
     * these exact values.
     */
    public static final int FATAL_INT = 50000
    public static final int ERROR_INT = 40000
    public static final int WARN_INT = 30000
    public static final int INFO_INT = 20000
    public static final int DEBUG_INT = 10000

    String action
    String appName
    String component
    Date createdDate
    BigDecimal controlAmount    //optional
    Long controlCount           //optional
    Boolean isPrimaryJob = false
    String jobName              //optional
    String jobParams            //optional
    Long linkedId
    String message
    Integer priority = ERROR_INT
    String source
    String stackTrace
    Long userId

    /**
     * A value between levels, such as 25000, or a null priority falls through to null.
     */
    String getPriorityName() {
        switch (priority) {
            case FATAL_INT:
                return 'fatal'
            case ERROR_INT:
                return 'error'
            case WARN_INT:
                return 'warning'
            case INFO_INT:
                return 'info'
            case DEBUG_INT:
                return 'debug'
        }
        return null
    }

    static mapping = {
        table 'EventLog'
        id generator: 'native'
    }

    static constraints = {
        createdDate nullable: false, display: false, editable: false, bindable: false
        action nullable: true
        appName nullable: true
        component nullable: true
        controlAmount nullable: true
        controlCount nullable: true
        isPrimaryJob nullable: true
        jobName nullable: true
        jobParams nullable: true
        linkedId nullable: true
        source nullable: true
        stackTrace nullable: true
        userId nullable: true
    }

    /**
     * Keeps the computed name out of the table mapping.
     */
    static transients = ['priorityName']

    /**
     * Returns the new date only when it sets one, otherwise null.
     */
    def beforeInsert() {
        if (!createdDate) {
            createdDate = new Date()
            return createdDate
        }
    }

    /**
     * Runs before validation so the non-nullable createdDate constraint passes.
     */
    void beforeValidate() {
        if (!createdDate) createdDate = new Date()
    }

    /** STRING REPRESENTATION OF DOMAIN */
    String toString() {
        return message
    }
}
