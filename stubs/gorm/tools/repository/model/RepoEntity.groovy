/*
 * Stand-in for the maker's RepoEntity trait, which is not served: EventLog calls none of its members.
 */
package gorm.tools.repository.model

trait RepoEntity<D> {
}
