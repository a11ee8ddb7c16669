package belvonex.loaderManager.tasks

/**
 * Structure d'un objet TaskResult.
 * <p>
 * Une implémentation de cette interface permet de définir les propriétés du
 * résultat fourni par une LoaderTask après une tentative de chargement.
 * <p>
 */
interface TaskResult
