/*
 * Starts this Grails plugin as a standalone Spring Boot application, naming its package for class
 * scanning.
 */
package gorm.tools.eventlog

import grails.artefact.Artefact
import grails.boot.GrailsApp
import grails.boot.config.GrailsAutoConfiguration
import grails.dev.Support
import grails.plugins.metadata.GrailsPlugin
import grails.util.BuildSettings
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration
import org.springframework.web.servlet.config.annotation.EnableWebMvc

@GrailsPlugin(name='gormToolsEventlog', version='7.0.8-v.8-SNAPSHOT')
@Artefact("Application")
@EnableWebMvc
@EnableAutoConfiguration(exclude=[DataSourceAutoConfiguration, HibernateJpaAutoConfiguration])
class Application extends GrailsAutoConfiguration {

    static {
        // Runs when the class loads, so the main class name is set before main launches the app.
        System.setProperty(BuildSettings.MAIN_CLASS_NAME, 'gorm.tools.eventlog.Application')
        // Skips attaching the agent when it is already present.
        Support.enableAgentIfNotPresent(Application)
    }

    static void main(String[] args) {
        GrailsApp.run(Application, args)
    }

    @Override
    Collection<String> packageNames() {
        // Only this package is scanned; classes outside it are not picked up.
        return ['gorm.tools.eventlog']
    }
}
