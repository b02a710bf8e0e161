package repository

/**
 * The selfie repository, under the name the selfie action view model gives it
 * (AppComponent's selfieRepositoryProvider). The sheet reads nothing from it yet.
 */
class PagedCollectionRepository
