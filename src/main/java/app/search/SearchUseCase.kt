/*
 * Declares the search use case and an implementation holding the search repository.
 */
package app.search

interface SearchUseCase

class SearchUseCaseImpl(private val repository: SearchRepository) : SearchUseCase
