/*
 * Unmarshals a JAXB bean of the given class from either a class-path resource or a plain file,
 * chosen by a prefix on the path. Read and parse failures are rethrown as GenericOlprocException
 * with the path in the message.
 */
package research.ch.cern.unicos.plugins.olproc.publication.service;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Named;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;

/**
 * Reads a JAXB bean from a class-path resource ("classpath:" prefix) or from a file; its root element must
 * be the bean's.
 */
@Named
public class XmlClasspathResourceLoader {
  private static final String CLASSPATH_PREFIX = "classpath:";

  public <T> T loadResource(final String path, final Class<T> clazz) throws GenericOlprocException {
    // With the prefix, the rest of the path is looked up through the class loader:
    // "classpath:a/b.xml" reads resource "a/b.xml". Without it, the path is opened as a file.
    // try-with-resources closes the stream in both cases.
    try (InputStream in = path.startsWith(CLASSPATH_PREFIX)
        ? getClass().getClassLoader().getResourceAsStream(path.substring(CLASSPATH_PREFIX.length()))
        : new FileInputStream(path)) {
      // getResourceAsStream gives null for a missing resource instead of throwing. A missing file
      // makes FileInputStream throw FileNotFoundException, an IOException caught below.
      if (in == null) {
        throw new GenericOlprocException("Resource not found: " + path);
      }
      // A new JAXBContext is built on each call, and Class.cast throws ClassCastException when the
      // unmarshalled root is not an instance of clazz.
      return clazz.cast(JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(new StreamSource(in)));
    } catch (IOException | JAXBException e) {
      throw new GenericOlprocException("Error while reading " + path + ": " + e, e);
    }
  }
}
